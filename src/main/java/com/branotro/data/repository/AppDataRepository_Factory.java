/*
 * Builds AppDataRepository instances for dependency injection. Each get call pulls a fresh value
 * from each of the three providers and constructs the repository with them. It then passes the
 * repository through the members injector, so constructor injection happens before any field
 * injection. Whether instances are shared depends on the providers and any scoping placed around
 * this factory, not on this class.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.firebase.FirebaseAppStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppDataRepository_Factory implements Factory<AppDataRepository> {
    private final MembersInjector<AppDataRepository> appDataRepositoryMembersInjector;

    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<ServiceGenerator> serviceGeneratorProvider;

    private final Provider<FirebaseAppStore> firebaseAppStoreProvider;

    public AppDataRepository_Factory(
            MembersInjector<AppDataRepository> appDataRepositoryMembersInjector,
            Provider<NetworkManager> networkManagerProvider,
            Provider<ServiceGenerator> serviceGeneratorProvider,
            Provider<FirebaseAppStore> firebaseAppStoreProvider) {
        // These asserts only check for null when assertions are enabled at runtime; otherwise a
        // null provider shows up as a NullPointerException at get().
        assert appDataRepositoryMembersInjector != null;
        this.appDataRepositoryMembersInjector = appDataRepositoryMembersInjector;
        assert networkManagerProvider != null;
        this.networkManagerProvider = networkManagerProvider;
        assert serviceGeneratorProvider != null;
        this.serviceGeneratorProvider = serviceGeneratorProvider;
        assert firebaseAppStoreProvider != null;
        this.firebaseAppStoreProvider = firebaseAppStoreProvider;
    }

    @Override
    public AppDataRepository get() {
        // The provider calls run in the constructor's argument order: network manager, service
        // generator, then Firebase store.
        return MembersInjectors.injectMembers(
                appDataRepositoryMembersInjector,
                new AppDataRepository(
                        networkManagerProvider.get(),
                        serviceGeneratorProvider.get(),
                        firebaseAppStoreProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor and returns the result as a
     * Factory.
     */
    public static Factory<AppDataRepository> create(
            MembersInjector<AppDataRepository> appDataRepositoryMembersInjector,
            Provider<NetworkManager> networkManagerProvider,
            Provider<ServiceGenerator> serviceGeneratorProvider,
            Provider<FirebaseAppStore> firebaseAppStoreProvider) {
        return new AppDataRepository_Factory(
                appDataRepositoryMembersInjector,
                networkManagerProvider,
                serviceGeneratorProvider,
                firebaseAppStoreProvider);
    }
}
