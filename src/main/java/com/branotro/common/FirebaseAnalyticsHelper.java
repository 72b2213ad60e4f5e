/*
 * Wraps the Firebase Analytics instance for a Context and sends two kinds of events: a login event
 * and a generic view-item event.
 */
package com.branotro.common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase Analytics.
 */
public class FirebaseAnalyticsHelper {

    /**
     * Set once in the constructor. Each tracking method checks it for null and silently skips
     * logging when it is null.
     */
    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsHelper(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Sends Firebase's standard LOGIN event, with the social network name placed in the ITEM_NAME
     * parameter.
     */
    public void trackLogin(String socialNetworkName) {
        if (firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, socialNetworkName);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params);
        }
    }

    /**
     * Every custom event is logged under the single VIEW_ITEM event. The caller's event name
     * travels in ITEM_NAME and its value in VALUE, so events are told apart only by their
     * parameters.
     */
    public void trackEvent(String eventName, String value) {
        if (firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName);
            params.putString(FirebaseAnalytics.Param.VALUE, value);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
        }
    }
}
