package com.branotro.data.store.local;

import com.branotro.domain.dto.User;

/**
 * The signed-in user for the life of the process; SessionDataRepository falls back to Firebase
 * when it is empty.
 */
public class InMemorySession {

    private User currentUser;

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public void reset() {
        currentUser = null;
    }
}
