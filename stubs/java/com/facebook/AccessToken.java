// Stand-in for the Facebook SDK class com.facebook.AccessToken (the real SDK is not on any Maven
// registry this project reaches). Written from the app's calls; holds only what the app uses.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * A Facebook access token. The current token is kept in the SharedPreferences file
 * "facebook_stub", so it outlives an app restart as the real one does.
 */
public final class AccessToken {

    private static final String PREFS = "facebook_stub";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_APPLICATION_ID = "application_id";
    private static final String KEY_USER_ID = "user_id";

    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Read from the preferences on each call; null when nobody is logged in.
     */
    public static AccessToken getCurrentAccessToken() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            return null;
        }
        return new AccessToken(token, prefs.getString(KEY_APPLICATION_ID, null),
                prefs.getString(KEY_USER_ID, null));
    }

    /**
     * Null logs out.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        SharedPreferences prefs = prefs();
        if (accessToken == null) {
            prefs.edit().clear().commit();
        } else {
            prefs.edit()
                    .putString(KEY_TOKEN, accessToken.token)
                    .putString(KEY_APPLICATION_ID, accessToken.applicationId)
                    .putString(KEY_USER_ID, accessToken.userId)
                    .commit();
        }
    }

    /**
     * The running application's preferences (ActivityThread knows the application on a device and
     * under Robolectric).
     */
    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
