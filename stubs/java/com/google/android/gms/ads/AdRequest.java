// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.AdRequest, written from the
// app's calls.
package com.google.android.gms.ads;

/**
 * A request for an ad; the stand-in carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
