// Stand-in for the Facebook SDK class com.facebook.login.LoginManager, written from the app's
// calls. The login screen is not part of it: logInWithReadPermissions starts the intent
// ACTION_LOGIN for result, and whoever answers (a test, the start runner) sends back the
// extras named below.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Facebook login. The answer to ACTION_LOGIN (request code REQUEST_CODE) reaches the callback
 * given to registerCallback through CallbackManager.onActivityResult:
 * an extra EXTRA_AUTHORIZATION_ERROR → onError(FacebookAuthorizationException); an extra
 * EXTRA_ERROR → onError(FacebookException); RESULT_OK with EXTRA_ACCESS_TOKEN (optional
 * EXTRA_USER_ID, EXTRA_DENIED_PERMISSIONS) → the token becomes the current one and
 * onSuccess(LoginResult); anything else → onCancel.
 */
public class LoginManager {

    public static final int REQUEST_CODE = 0xface;
    public static final String ACTION_LOGIN = "com.facebook.stub.LOGIN";
    /** ArrayList<String> of the requested permissions, on the login intent. */
    public static final String EXTRA_PERMISSIONS = "permissions";
    /** String: the access token of the logged-in user. */
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    /** String: the Facebook user id (optional). */
    public static final String EXTRA_USER_ID = "user_id";
    /** ArrayList<String>: permissions the user declined (optional). */
    public static final String EXTRA_DENIED_PERMISSIONS = "denied_permissions";
    /** String: error message; its presence makes the login fail. */
    public static final String EXTRA_ERROR = "error";
    /** String (message) or any value: the login fails with FacebookAuthorizationException. */
    public static final String EXTRA_AUTHORIZATION_ERROR = "authorization_error";

    private static LoginManager instance;

    /** The permissions of the last login started, reported back as granted unless declined. */
    private Set<String> requestedPermissions = new HashSet<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = new HashSet<>(permissions);
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions)), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager,
                                 final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                deliver(resultCode, data, callback);
                return true;
            }
        });
    }

    /**
     * Forgets the current access token.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private void deliver(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (data != null && data.hasExtra(EXTRA_AUTHORIZATION_ERROR)) {
            callback.onError(new FacebookAuthorizationException(
                    data.getStringExtra(EXTRA_AUTHORIZATION_ERROR)));
        } else if (data != null && data.hasExtra(EXTRA_ERROR)) {
            callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
        } else if (resultCode == Activity.RESULT_OK && data != null
                && data.getStringExtra(EXTRA_ACCESS_TOKEN) != null) {
            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_ACCESS_TOKEN), null,
                    data.getStringExtra(EXTRA_USER_ID));
            AccessToken.setCurrentAccessToken(token);
            Set<String> denied = new HashSet<>();
            ArrayList<String> deniedExtra = data.getStringArrayListExtra(EXTRA_DENIED_PERMISSIONS);
            if (deniedExtra != null) {
                denied.addAll(deniedExtra);
            }
            Set<String> granted = new HashSet<>(requestedPermissions);
            granted.removeAll(denied);
            callback.onSuccess(new LoginResult(token, granted, denied));
        } else {
            callback.onCancel();
        }
    }
}
