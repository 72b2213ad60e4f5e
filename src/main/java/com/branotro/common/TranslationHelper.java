/*
 * Gives ranking period filters a localized display name when theirs is blank, choosing it by the
 * filter's hour count.
 */
package com.branotro.common;

import android.content.Context;
import android.text.TextUtils;

import com.branotro.R;
import com.branotro.domain.dto.RankingPeriodFilter;

import java.util.List;

public class TranslationHelper {

    public static void fillNames(Context context, List<RankingPeriodFilter> rankingFilterList) {
        for (RankingPeriodFilter rankingPeriodFilter : rankingFilterList){
            fillName(context, rankingPeriodFilter);
        }
    }

    public static void fillName(Context context, RankingPeriodFilter rankingPeriodFilter) {
        if(TextUtils.isEmpty(rankingPeriodFilter.getName())){
            // The hour counts are negative offsets: -24 means the last 24 hours, and -168 (7 × 24)
            // means the last 7 days. There is no default case, so any other value keeps its null
            // or empty name.
            switch (rankingPeriodFilter.getLastHoursQuantity()) {
                case -24:
                    rankingPeriodFilter.setName(context.getString(R.string.last_24_hours));
                    break;
                case -168:
                    rankingPeriodFilter.setName(context.getString(R.string.last_7_days));
                    break;
            }
        }
    }
}
