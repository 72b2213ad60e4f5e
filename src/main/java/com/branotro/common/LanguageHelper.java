/*
 * Gives Language objects a localized display name when theirs is blank. The name is chosen by
 * numeric language id through string resources, and the list itself is left unsorted.
 */
package com.branotro.common;

import android.content.Context;
import android.text.TextUtils;

import com.branotro.R;
import com.branotro.domain.dto.Language;

import java.util.List;

public class LanguageHelper {

    /**
     * Applies fillName to each element in place. An empty list does nothing.
     */
    public static void fillNames(Context context, List<Language> languageList) {
        for (Language language : languageList){
            fillName(context, language);
        }
    }

    /**
     * Runs only when the name is null or empty, so a name that is already present is kept. Ids 1
     * to 6 map to Portuguese, English, Spanish, Hindi, Turkish and Arabic.
     */
    public static void fillName(Context context, Language language) {
        if(TextUtils.isEmpty(language.getName())){
            switch (language.getLanguageId()) {
                case 1:
                    language.setName(context.getString(R.string.portuguese));
                    break;
                case 2:
                    language.setName(context.getString(R.string.english));
                    break;
                case 3:
                    language.setName(context.getString(R.string.spanish));
                    break;
                case 4:
                    language.setName(context.getString(R.string.hindi));
                    break;
                case 5:
                    language.setName(context.getString(R.string.turkish));
                    break;
                case 6:
                    language.setName(context.getString(R.string.arabic));
                    break;
                // Any unknown id, such as 0 or 7, gets the Portuguese name, the same result as id
                // 1.
                default:
                    language.setName(context.getString(R.string.portuguese));
            }
        }
    }
}
