/*
 * Checks two domain rules with plain JUnit: the coins each reward type is worth, and how language
 * prefixes map to supported languages and server ids.
 */
package com.branotro.domain;

import static org.junit.Assert.assertEquals;

import com.branotro.domain.common.LanguageHelper;
import com.branotro.domain.dto.Reward;

import org.junit.Test;

public class RulesTest {

    @Test
    public void rewardCoinsFollowTheType() {
        assertEquals(2, new Reward(Reward.TYPE_PAGE_CONFIGURED, 1).getCoinsByType());
        assertEquals(1, new Reward(Reward.TYPE_PAGE_LIKED, 1).getCoinsByType());
        assertEquals(3, new Reward(Reward.TYPE_REWARDED_VIDEO, 1).getCoinsByType());
        // An unknown type, such as 99, is worth no coins.
        assertEquals(0, new Reward(99, 1).getCoinsByType());
    }

    @Test
    public void languagePrefixesMapToServerIds() {
        assertEquals("tr", LanguageHelper.checkAvailableLanguage("tr"));
        // de is not a supported prefix, so it falls back to en.
        assertEquals("en", LanguageHelper.checkAvailableLanguage("de"));
        assertEquals(1, LanguageHelper.getIdByPrefix("pt"));
        assertEquals(6, LanguageHelper.getIdByPrefix("ar"));
        // A null prefix does not throw; it maps to id 2.
        assertEquals(2, LanguageHelper.getIdByPrefix(null));
    }
}
