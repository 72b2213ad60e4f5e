// Stand-in for the Firebase class com.google.firebase.messaging.FirebaseMessaging, written from
// the app's calls. No messages arrive; a subscription only goes to the log.
package com.google.firebase.messaging;

import android.util.Log;

/**
 * Firebase Cloud Messaging topics.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        Log.d("FirebaseMessaging", "subscribeToTopic " + topic);
    }
}
