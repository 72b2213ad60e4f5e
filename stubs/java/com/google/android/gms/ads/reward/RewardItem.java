// Stand-in for the Google Mobile Ads interface com.google.android.gms.ads.reward.RewardItem,
// written for the app's rewarded video.
package com.google.android.gms.ads.reward;

/**
 * What a watched rewarded video earns.
 */
public interface RewardItem {

    String getType();

    int getAmount();
}
