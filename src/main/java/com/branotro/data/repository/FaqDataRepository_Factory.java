/*
 * Supplies FaqDataRepository instances for injection. Each get call takes a fresh value from the
 * network manager, service generator and session repository providers, builds the repository with
 * its constructor, and then applies the members injector. Any sharing of those dependencies comes
 * from the providers, not from this class.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaqDataRepository_Factory implements Factory<FaqDataRepository> {
    private final MembersInjector<FaqDataRepository> faqDataRepositoryMembersInjector;

    private final Provider<NetworkManager> networkManagerProvider;

    private final Provider<ServiceGenerator> serviceGeneratorProvider;

    private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

    public FaqDataRepository_Factory(
            MembersInjector<FaqDataRepository> faqDataRepositoryMembersInjector,
            Provider<NetworkManager> networkManagerProvider,
            Provider<ServiceGenerator> serviceGeneratorProvider,
            Provider<SessionDataRepository> sessionDataRepositoryProvider) {
        // These asserts only guard against null when assertions are enabled; otherwise a null
        // provider fails at get().
        assert faqDataRepositoryMembersInjector != null;
        this.faqDataRepositoryMembersInjector = faqDataRepositoryMembersInjector;
        assert networkManagerProvider != null;
        this.networkManagerProvider = networkManagerProvider;
        assert serviceGeneratorProvider != null;
        this.serviceGeneratorProvider = serviceGeneratorProvider;
        assert sessionDataRepositoryProvider != null;
        this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
    }

    @Override
    public FaqDataRepository get() {
        // The arguments follow the FaqDataRepository constructor order: network manager, service
        // generator, then session repository.
        return MembersInjectors.injectMembers(
                faqDataRepositoryMembersInjector,
                new FaqDataRepository(
                        networkManagerProvider.get(),
                        serviceGeneratorProvider.get(),
                        sessionDataRepositoryProvider.get()));
    }

    /**
     * Static creator that forwards its four arguments to the constructor unchanged.
     */
    public static Factory<FaqDataRepository> create(
            MembersInjector<FaqDataRepository> faqDataRepositoryMembersInjector,
            Provider<NetworkManager> networkManagerProvider,
            Provider<ServiceGenerator> serviceGeneratorProvider,
            Provider<SessionDataRepository> sessionDataRepositoryProvider) {
        return new FaqDataRepository_Factory(
                faqDataRepositoryMembersInjector,
                networkManagerProvider,
                serviceGeneratorProvider,
                sessionDataRepositoryProvider);
    }
}
