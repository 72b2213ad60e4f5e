/*
 * Checks the helpers that fill display names from the app's resources into DTO lists:
 * CategoryHelper for categories, LanguageHelper for languages and TranslationHelper for ranking
 * periods. Each list's toString is compared, so each expected string shows both the names and the
 * order the helper leaves.
 */
package com.branotro.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.Language;
import com.branotro.domain.dto.RankingPeriodFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void categoriesGetNamesByIdThenAreSorted() {
        // Four categories with empty, null and given names; after fillNames the list is in name
        // order.
        List<Category> categories = new ArrayList<>(Arrays.asList(
                new Category(3, ""), new Category(1, null), new Category(7, "Animals"), new Category(99, "")));

        CategoryHelper.fillNames(context, categories);

        assertEquals("[Animals, Music, No description, Sports]", categories.toString());
    }

    @Test
    public void languagesAndPeriodsGetTheirNames() {
        List<Language> languages = Arrays.asList(new Language(6, "ar"), new Language(2, "en"));
        LanguageHelper.fillNames(context, languages);
        // Each language gets its name in its own script, as the Arabic entry shows, and the order
        // of the input is kept.
        assertEquals("[العربية, English]", languages.toString());

        // -24 and -168 are periods counted in hours back, 24 hours and 7 days, as the expected
        // names show.
        List<RankingPeriodFilter> periods = Arrays.asList(new RankingPeriodFilter(-24), new RankingPeriodFilter(-168));
        TranslationHelper.fillNames(context, periods);
        assertEquals("[Last 24 hours, Last 7 days]", periods.toString());
    }
}
