/*
 * Fills the package-private persistToken field of the Firebase token service from a provider. The
 * instance method and the static helper both assign a fresh provider result straight into that
 * field.
 */
package com.branotro.common.firebase;

import com.branotro.domain.interactor.user.PersistToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseInstanceIDService_MembersInjector
        implements MembersInjector<MyFirebaseInstanceIDService> {
    private final Provider<PersistToken> persistTokenProvider;

    public MyFirebaseInstanceIDService_MembersInjector(
            Provider<PersistToken> persistTokenProvider) {
        // This assert only runs when Java assertions are enabled; otherwise a null provider fails
        // later, at get().
        assert persistTokenProvider != null;
        this.persistTokenProvider = persistTokenProvider;
    }

    public static MembersInjector<MyFirebaseInstanceIDService> create(
            Provider<PersistToken> persistTokenProvider) {
        return new MyFirebaseInstanceIDService_MembersInjector(persistTokenProvider);
    }

    @Override
    public void injectMembers(MyFirebaseInstanceIDService instance) {
        // A null instance is rejected here with a clear message, whereas injectPersistToken has no
        // such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.persistToken = persistTokenProvider.get();
    }

    public static void injectPersistToken(
            MyFirebaseInstanceIDService instance, Provider<PersistToken> persistTokenProvider) {
        instance.persistToken = persistTokenProvider.get();
    }
}
