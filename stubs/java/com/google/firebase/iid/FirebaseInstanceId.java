// Stand-in for the Firebase class com.google.firebase.iid.FirebaseInstanceId, written from the
// app's calls.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The messaging token of this installation: a random UUID made once and kept under the key
 * "instance_id_token" of the SharedPreferences file "firebase_auth_stub".
 */
public class FirebaseInstanceId {

    private static final String PREFS = "firebase_auth_stub";
    private static final String KEY_TOKEN = "instance_id_token";

    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /**
     * The running application's preferences (ActivityThread knows the application on a device and
     * under Robolectric).
     */
    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
