// Stand-in for the Firebase Auth class com.google.firebase.auth.FacebookAuthProvider, written from
// the app's calls.
package com.google.firebase.auth;

/**
 * Facebook as a Firebase identity provider.
 */
public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
