/*
 * Keeps the signed-in user available from an in-memory session. When memory is empty, it rebuilds
 * the user from the current Firebase user and keeps the user id in preferences.
 */
package com.branotro.data.repository;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.branotro.data.store.local.InMemorySession;
import com.branotro.data.store.local.PreferencesHelper;
import com.branotro.domain.common.Constants;
import com.branotro.domain.dto.User;

import javax.inject.Inject;

public class SessionDataRepository {

    private final InMemorySession inMemorySession;
    private final PreferencesHelper preferencesHelper;

    @Inject
    public SessionDataRepository(InMemorySession inMemorySession, PreferencesHelper preferencesHelper) {
        this.inMemorySession = inMemorySession;
        this.preferencesHelper = preferencesHelper;
    }

    public User getUser() {
        User user = inMemorySession.getCurrentUser();
        // Example: memory is empty, Firebase is signed in and the preference holds 42. The user is
        // built from Firebase, given id 42 and cached, and 42 is written back. With no Firebase
        // user, null is returned and nothing is stored.
        if (user == null) {
            user = parseFromFirebaseUser();
            if (user != null) {
                user.setUserId(preferencesHelper.getLong(Constants.PREF_KEY_USER_ID));
                persistUser(user);
            }
        }
        return user;
    }

    public void persistUser(User user) {
        inMemorySession.setCurrentUser(user);
        // user must be non-null, because its id is read unconditionally after it has already been
        // placed in memory.
        preferencesHelper.putLong(Constants.PREF_KEY_USER_ID, user.getUserId());
    }

    public void reset() {
        inMemorySession.reset();
        preferencesHelper.remove(Constants.PREF_KEY_USER_ID);
    }

    private User parseFromFirebaseUser() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        User user = null;
        if (firebaseUser != null) {
            user = new User();
            user.setUid(firebaseUser.getUid());
            user.setName(firebaseUser.getDisplayName());
            user.setEmail(firebaseUser.getEmail());
            Uri photoUrl = firebaseUser.getPhotoUrl();
            // The photo URL is optional and stays unset when Firebase has none.
            if (photoUrl != null) {
                user.setPhotoUrl(photoUrl.toString());
            }
        }
        return user;
    }
}
