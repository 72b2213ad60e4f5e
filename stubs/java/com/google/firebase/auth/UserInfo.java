// Stand-in for the Firebase Auth type com.google.firebase.auth.UserInfo, written from the app's
// calls.
package com.google.firebase.auth;

/**
 * The account of a Firebase user at one identity provider.
 */
public class UserInfo {

    private final String providerId;
    private final String uid;

    public UserInfo(String providerId, String uid) {
        this.providerId = providerId;
        this.uid = uid;
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * The user's id at the provider, e.g. the Facebook user id.
     */
    public String getUid() {
        return uid;
    }
}
