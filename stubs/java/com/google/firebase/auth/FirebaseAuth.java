// Stand-in for the Firebase Auth class com.google.firebase.auth.FirebaseAuth, written from the
// app's calls. A Facebook credential is checked against the Graph replacement
// (System property "branotro.server" + "graph/me").
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Firebase sign-in. The signed-in user is kept as JSON under the key "user" of the
 * SharedPreferences file "firebase_auth_stub", so it outlives an app restart.
 */
public class FirebaseAuth {

    private static final String PREFS = "firebase_auth_stub";
    private static final String KEY_USER = "user";

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Null when nobody is signed in.
     */
    public FirebaseUser getCurrentUser() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : fromJson(json);
    }

    /**
     * Asks the Graph replacement on a background thread who owns the credential's access token
     * (graph/me?fields=id,name,email). On success the user "fb:" + Facebook id becomes the current
     * user; a refused token or a failed call makes the task fail.
     */
    public Task<Void> signInWithCredential(final AuthCredential credential) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject me = getMe(credential.getAccessToken());
                    String facebookId = me.getString("id");
                    List<UserInfo> providerData = new ArrayList<>();
                    providerData.add(new UserInfo(FacebookAuthProvider.PROVIDER_ID, facebookId));
                    // The uid is built here as "fb:" plus the Facebook id, whereas real Firebase
                    // Auth gives the account its own uid.
                    setCurrentUser(new FirebaseUser("fb:" + facebookId, string(me, "name"),
                            string(me, "email"), providerData));
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        }, "FirebaseAuth").start();
        return source.getTask();
    }

    public void signOut() {
        setCurrentUser(null);
    }

    private void setCurrentUser(FirebaseUser user) {
        SharedPreferences prefs = prefs();
        if (user == null) {
            prefs.edit().remove(KEY_USER).commit();
        } else {
            prefs.edit().putString(KEY_USER, toJson(user)).commit();
        }
    }

    private static JSONObject getMe(String accessToken) throws IOException, JSONException {
        // The token is checked against a Graph endpoint at the base URL in the system property
        // branotro.server (default localhost port 8080), not against Firebase's servers as in the
        // real SDK.
        URL url = new URL(System.getProperty("branotro.server", "http://localhost:8080/")
                + "graph/me?fields=id,name,email&access_token=" + Uri.encode(accessToken));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("The access token was refused (HTTP " + code + ")");
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    private static String string(JSONObject json, String name) throws JSONException {
        return json.isNull(name) ? null : json.getString(name);
    }

    private static String toJson(FirebaseUser user) {
        try {
            JSONArray providers = new JSONArray();
            for (UserInfo info : user.getProviderData()) {
                providers.put(new JSONObject()
                        .put("providerId", info.getProviderId())
                        .put("uid", info.getUid()));
            }
            return new JSONObject()
                    .put("uid", user.getUid())
                    .put("displayName", user.getDisplayName())
                    .put("email", user.getEmail())
                    .put("providerData", providers)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static FirebaseUser fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            List<UserInfo> providerData = new ArrayList<>();
            JSONArray providers = json.getJSONArray("providerData");
            for (int i = 0; i < providers.length(); i++) {
                JSONObject info = providers.getJSONObject(i);
                providerData.add(new UserInfo(info.getString("providerId"), info.getString("uid")));
            }
            return new FirebaseUser(json.getString("uid"), string(json, "displayName"),
                    string(json, "email"), providerData);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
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
