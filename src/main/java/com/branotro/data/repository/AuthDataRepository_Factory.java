/*
 * Creates AuthDataRepository instances for injection from four providers, taking a new value from
 * each provider on every get call. The repository is first built by its constructor and then
 * handed to the members injector for any field injection. The provider field named
 * authStoreProvider supplies the FirebaseAuthStore argument.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.facebook.FacebookAuthStore;
import com.branotro.data.store.remote.firebase.FirebaseAuthStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthDataRepository_Factory implements Factory<AuthDataRepository> {
    private final MembersInjector<AuthDataRepository> authDataRepositoryMembersInjector;

    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<FirebaseAuthStore> authStoreProvider;

    private final Provider<FacebookAuthStore> facebookAuthStoreProvider;

    private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

    public AuthDataRepository_Factory(
            MembersInjector<AuthDataRepository> authDataRepositoryMembersInjector,
            Provider<NetworkManager> networkManagerProvider,
            Provider<FirebaseAuthStore> authStoreProvider,
            Provider<FacebookAuthStore> facebookAuthStoreProvider,
            Provider<SessionDataRepository> sessionDataRepositoryProvider) {
        // These null checks only run when assertions are enabled at runtime. With assertions off,
        // a null provider or injector fails only once get() is called.
        assert authDataRepositoryMembersInjector != null;
        this.authDataRepositoryMembersInjector = authDataRepositoryMembersInjector;
        assert networkManagerProvider != null;
        this.networkManagerProvider = networkManagerProvider;
        assert authStoreProvider != null;
        this.authStoreProvider = authStoreProvider;
        assert facebookAuthStoreProvider != null;
        this.facebookAuthStoreProvider = facebookAuthStoreProvider;
        assert sessionDataRepositoryProvider != null;
        this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
    }

    @Override
    public AuthDataRepository get() {
        // The arguments follow the AuthDataRepository constructor order: network manager, Firebase
        // auth store, Facebook auth store, then session repository. The two auth stores have
        // different types, so swapping them would not compile.
        return MembersInjectors.injectMembers(
                authDataRepositoryMembersInjector,
                new AuthDataRepository(
                        networkManagerProvider.get(),
                        authStoreProvider.get(),
                        facebookAuthStoreProvider.get(),
                        sessionDataRepositoryProvider.get()));
    }

    /**
     * Static creator that forwards to the constructor with the same argument order.
     */
    public static Factory<AuthDataRepository> create(
            MembersInjector<AuthDataRepository> authDataRepositoryMembersInjector,
            Provider<NetworkManager> networkManagerProvider,
            Provider<FirebaseAuthStore> authStoreProvider,
            Provider<FacebookAuthStore> facebookAuthStoreProvider,
            Provider<SessionDataRepository> sessionDataRepositoryProvider) {
        return new AuthDataRepository_Factory(
                authDataRepositoryMembersInjector,
                networkManagerProvider,
                authStoreProvider,
                facebookAuthStoreProvider,
                sessionDataRepositoryProvider);
    }
}
