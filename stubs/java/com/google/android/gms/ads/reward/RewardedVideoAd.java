// Stand-in for the Google Mobile Ads interface com.google.android.gms.ads.reward.RewardedVideoAd,
// written for the app's rewarded video. MobileAds.getRewardedVideoAdInstance gives one.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * A rewarded video ad.
 */
public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest adRequest);

    boolean isLoaded();

    void show();

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void resume(Context context);

    void pause(Context context);

    void destroy(Context context);
}
