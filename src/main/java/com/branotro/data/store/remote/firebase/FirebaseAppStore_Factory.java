/*
 * Supplies new FirebaseAppStore instances to Dagger through one enum constant, as the store's
 * constructor takes no arguments.
 */
package com.branotro.data.store.remote.firebase;

import dagger.internal.Factory;

public enum FirebaseAppStore_Factory implements Factory<FirebaseAppStore> {
    INSTANCE;

    @Override
    public FirebaseAppStore get() {
        return new FirebaseAppStore();
    }

    public static Factory<FirebaseAppStore> create() {
        return INSTANCE;
    }

}
