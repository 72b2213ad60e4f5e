// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.MobileAds, written from the
// app's calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Entry point of the ads.
 */
public class MobileAds {

    private MobileAds() {
    }

    /**
     * A rewarded video ad that shows nothing: a load reports onRewardedVideoAdLoaded; a show of a
     * loaded ad reports opened, started, onRewarded (type "coins", amount 1) and closed. Each
     * report is posted to the main looper.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new StandInRewardedVideoAd();
    }

    private static class StandInRewardedVideoAd implements RewardedVideoAd {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private RewardedVideoAdListener listener;
        private boolean loaded;

        @Override
        public void loadAd(String adUnitId, AdRequest adRequest) {
            // Nothing is fetched, so the load always succeeds; the Google Mobile Ads SDK loads
            // over the network and can report onRewardedVideoAdFailedToLoad instead.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    if (listener != null) {
                        listener.onRewardedVideoAdLoaded();
                    }
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdOpened();
                        listener.onRewardedVideoStarted();
                        // The reward here is always "coins" with amount 1, while in the SDK the
                        // type and amount come from the ad unit's settings.
                        listener.onRewarded(new RewardItem() {
                            @Override
                            public String getType() {
                                return "coins";
                            }

                            @Override
                            public int getAmount() {
                                return 1;
                            }
                        });
                        listener.onRewardedVideoAdClosed();
                    }
                }
            });
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void resume(Context context) {
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void destroy(Context context) {
            listener = null;
            loaded = false;
        }
    }
}
