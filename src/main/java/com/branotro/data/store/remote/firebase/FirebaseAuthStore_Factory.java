/*
 * Supplies new FirebaseAuthStore instances to Dagger through one enum constant, as the store's
 * constructor takes no arguments.
 */
package com.branotro.data.store.remote.firebase;

import dagger.internal.Factory;

public enum FirebaseAuthStore_Factory implements Factory<FirebaseAuthStore> {
    INSTANCE;

    @Override
    public FirebaseAuthStore get() {
        return new FirebaseAuthStore();
    }

    public static Factory<FirebaseAuthStore> create() {
        return INSTANCE;
    }
}
