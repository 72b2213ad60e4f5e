/*
 * Holds shared string constants for the common package: analytics event labels, an Intent extra
 * key and a notification topic name.
 */
package com.branotro.common;

public class Constants {

    /**
     * Most event labels use a prefix that groups them: "Earn coins - " for earning actions and
     * "Splash - " for splash screen states. "Page likes", "Page skip" and "Recommend the app" have
     * no prefix.
     */
    public static final String EVENT_LOG_EARN_COINS_PAGE_LIKES = "Page likes";
    public static final String EVENT_LOG_EARN_COINS_PAGE_SKIP = "Page skip";
    public static final String EVENT_LOG_EARN_ERROR_LIKE_PAGE = "Earn coins - Error like page";
    public static final String EVENT_LOG_EARN_COINS_NO_MORE_PAGES = "Earn coins - No more pages";
    public static final String EVENT_LOG_EARN_COINS_VIEW_FB_PAGE = "Earn coins - View FB Page";
    public static final String EVENT_LOG_EARN_COINS_RECOMMEND_THE_APP = "Earn coins - Recommend the app";
    public static final String EVENT_LOG_EARN_COINS_REWARDED_VIDEO_STARTED = "Earn coins - Rewarded video started";
    public static final String EVENT_LOG_EARN_COINS_REWARDED_VIDEO_EARNED = "Earn coins - Rewarded video earned";
    public static final String EVENT_LOG_EARN_COINS_REWARDED_VIDEO_AD_OPENED = "Earn coins - Rewarded video ad opened";
    public static final String EVENT_LOG_EARN_COINS_REWARDED_VIDEO_AD_CLOSED = "Earn coins - Rewarded video ad closed";
    public static final String EVENT_LOG_RECOMMEND_THE_APP = "Recommend the app";
    public static final String EVENT_LOG_UPDATE_AVAILABLE = "Splash - Update available";
    public static final String EVENT_LOG_UNDER_MAINTENANCE = "Splash - Under maintenance";

    /**
     * This key is prefixed with the package name, so it stays distinct from extra keys defined
     * elsewhere.
     */
    public static final String EXTRA_PAGE = "com.branotro.EXTRA_PAGE";

    /**
     * Lowercase topic name, kept as a plain string.
     */
    public static final String NOTIFICATION_TOPIC_NEWS = "news";
}
