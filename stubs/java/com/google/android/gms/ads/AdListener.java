// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.AdListener, written from the
// app's calls.
package com.google.android.gms.ads;

/**
 * Events of an ad; every method does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
