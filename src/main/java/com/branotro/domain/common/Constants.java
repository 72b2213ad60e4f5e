/*
 * Holds shared coin amounts and preference key names as static constants, so other classes such as
 * Reward read one set of values.
 */
package com.branotro.domain.common;

public class Constants
{
    public static final int LIKED_PAGE_COINS = 1;
    public static final int DISLIKED_PAGE_COINS = 5;
    public static final int REWARDED_VIDEO_COINS = 3;
    /**
     * Read by Reward.getCoinsByType for TYPE_PAGE_CONFIGURED, giving 2 coins.
     */
    public static final int PAGE_CONFIGURED_COINS = 2;
    public static final int PAGE_LIKED_COINS = 1;
    public static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
    public static final String PREF_KEY_DEVICE_TOKEN = "PREF_KEY_DEVICE_TOKEN";
    public static final String PREF_KEY_HINT_MENU = "PREF_KEY_HINT_MENU";
    public static final String PREF_KEY_HINT_TOP_PAGES_OPTIONS = "PREF_KEY_HINT_TOP_PAGES_OPTIONS";
    public static final String PREF_KEY_HINT_EARN_COINS_FLAG_PAGE = "PREF_KEY_HINT_EARN_COINS_FLAG_PAGE";
}
