// Stand-in for the Firebase Auth class com.google.firebase.auth.FirebaseUser, written from the
// app's calls.
package com.google.firebase.auth;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * A signed-in Firebase user.
 */
public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final String email;
    private final List<UserInfo> providerData;

    public FirebaseUser(String uid, String displayName, String email, List<UserInfo> providerData) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.providerData = Collections.unmodifiableList(providerData);
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The stand-in knows no photo.
     */
    public Uri getPhotoUrl() {
        return null;
    }

    public List<UserInfo> getProviderData() {
        return providerData;
    }
}
