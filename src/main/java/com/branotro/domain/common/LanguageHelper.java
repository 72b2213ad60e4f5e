/*
 * Maps two-letter language prefixes onto six supported languages: one method returns the prefix
 * itself or English as a fallback, the other turns a prefix into a numeric id from 1 to 6, also
 * falling back to English's id 2.
 */
package com.branotro.domain.common;

import java.util.HashSet;
import java.util.Set;

public class LanguageHelper
{
    public static final String PORTUGUESE = "pt";
    public static final String ENGLISH = "en";
    public static final String SPANISH = "es";
    public static final String HINDI = "hi";
    public static final String TURKISH = "tr";
    public static final String ARABIC = "ar";

    /* I need to keep track of available languages */
    public static String checkAvailableLanguage(String deviceLanguage)
    {
        // The set is rebuilt on every call, and the lookup is an exact, case-sensitive match, so
        // "PT", "fr" or null all return "en".
        Set<String> availableLanguages = new HashSet<>();
        availableLanguages.add(PORTUGUESE);
        availableLanguages.add(ENGLISH);
        availableLanguages.add(SPANISH);
        availableLanguages.add(HINDI);
        availableLanguages.add(TURKISH);
        availableLanguages.add(ARABIC);
        if (availableLanguages.contains(deviceLanguage)) {
            return deviceLanguage;
        } else {
            return ENGLISH;
        }
    }

    /* easy conversion from two letter prefix to language id */
    public static int getIdByPrefix(String prefix)
    {
        // Starts at English's id, so a null prefix, which skips the switch, yields 2; for example
        // "tr" gives 5 and "fr" gives 2.
        int languageId = 2;
        // Needed because a switch on a null String throws NullPointerException.
        if (prefix != null) {
            switch (prefix) {
                case PORTUGUESE:
                    languageId = 1;
                    break;
                case ENGLISH:
                    languageId = 2;
                    break;
                case SPANISH:
                    languageId = 3;
                    break;
                case HINDI:
                    languageId = 4;
                    break;
                case TURKISH:
                    languageId = 5;
                    break;
                case ARABIC:
                    languageId = 6;
                    break;
                default:
                    languageId = 2;
                    break;
            }
        }
        return languageId;
    }
}
