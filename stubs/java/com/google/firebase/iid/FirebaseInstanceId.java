// Stand-in for the Firebase class com.google.firebase.iid.FirebaseInstanceId, written from the
// app's calls.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The messaging token of this installation: a random UUID made once and kept under the key
 * "instance_id_token" of the SharedPreferences file "firebase_auth_stub" (in memory when there
 * is no application).
 */
public class FirebaseInstanceId {

    private static final String PREFS = "firebase_auth_stub";
    private static final String KEY_TOKEN = "instance_id_token";

    private static FirebaseInstanceId instance;

    /** Used only when no application can be found. */
    private String memoryToken;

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
        if (prefs == null) {
            if (memoryToken == null) {
                memoryToken = UUID.randomUUID().toString();
            }
            return memoryToken;
        }
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /**
     * The running application, found through ActivityThread (works on a device and under
     * Robolectric); null when there is none.
     */
    private static SharedPreferences prefs() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (Throwable e) {
            return null;
        }
    }
}
