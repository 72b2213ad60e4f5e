// Stand-in for the Google Mobile Ads interface
// com.google.android.gms.ads.reward.RewardedVideoAdListener, written for the app's rewarded video.
package com.google.android.gms.ads.reward;

/**
 * Events of a rewarded video ad.
 */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
