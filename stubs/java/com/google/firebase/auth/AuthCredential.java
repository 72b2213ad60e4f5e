// Stand-in for the Firebase Auth class com.google.firebase.auth.AuthCredential, written from the
// app's calls.
package com.google.firebase.auth;

/**
 * A sign-in credential of an identity provider, e.g. FacebookAuthProvider.getCredential.
 */
public class AuthCredential {

    private final String provider;
    private final String accessToken;

    AuthCredential(String provider, String accessToken) {
        this.provider = provider;
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return provider;
    }

    String getAccessToken() {
        return accessToken;
    }
}
