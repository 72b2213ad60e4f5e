/*
 * Supplies CategoryDataRepository instances for injection. Every get call asks each of the three
 * providers for a value, constructs the repository, and runs the members injector over it before
 * returning it. Whether the network manager, service generator or session repository is shared
 * between repositories is decided by those providers.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryDataRepository_Factory implements Factory<CategoryDataRepository> {
    private final MembersInjector<CategoryDataRepository> categoryDataRepositoryMembersInjector;

    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<ServiceGenerator> serviceGeneratorProvider;

    private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

    public CategoryDataRepository_Factory(
            MembersInjector<CategoryDataRepository> categoryDataRepositoryMembersInjector,
            Provider<NetworkManager> networkManagerProvider,
            Provider<ServiceGenerator> serviceGeneratorProvider,
            Provider<SessionDataRepository> sessionDataRepositoryProvider) {
        // These null checks only take effect when assertions are enabled; otherwise a null
        // provider fails at get().
        assert categoryDataRepositoryMembersInjector != null;
        this.categoryDataRepositoryMembersInjector = categoryDataRepositoryMembersInjector;
        assert networkManagerProvider != null;
        this.networkManagerProvider = networkManagerProvider;
        assert serviceGeneratorProvider != null;
        this.serviceGeneratorProvider = serviceGeneratorProvider;
        assert sessionDataRepositoryProvider != null;
        this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
    }

    @Override
    public CategoryDataRepository get() {
        // The arguments must stay in the constructor's order: network manager, service generator,
        // then session repository.
        return MembersInjectors.injectMembers(
                categoryDataRepositoryMembersInjector,
                new CategoryDataRepository(
                        networkManagerProvider.get(),
                        serviceGeneratorProvider.get(),
                        sessionDataRepositoryProvider.get()));
    }

    /**
     * Static creator equivalent to the constructor, typed as Factory.
     */
    public static Factory<CategoryDataRepository> create(
            MembersInjector<CategoryDataRepository> categoryDataRepositoryMembersInjector,
            Provider<NetworkManager> networkManagerProvider,
            Provider<ServiceGenerator> serviceGeneratorProvider,
            Provider<SessionDataRepository> sessionDataRepositoryProvider) {
        return new CategoryDataRepository_Factory(
                categoryDataRepositoryMembersInjector,
                networkManagerProvider,
                serviceGeneratorProvider,
                sessionDataRepositoryProvider);
    }
}
