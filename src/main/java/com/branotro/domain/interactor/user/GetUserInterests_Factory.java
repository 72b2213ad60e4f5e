/*
 * Supplies GetUserInterests use cases to injection. The constructor stores a members injector
 * together with providers for the two schedulers and the user repository. Each get takes one value
 * from each provider, constructs GetUserInterests, passes it through the members injector and
 * returns that object. The static create method builds the same factory as the constructor.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetUserInterests_Factory implements Factory<GetUserInterests> {
    /**
     * Completes member injection on each new GetUserInterests before get returns it.
     */
    private final MembersInjector<GetUserInterests> getUserInterestsMembersInjector;
    private final Provider<SubscribeOn> subscribeOnProvider;
    private final Provider<ObserveOn> observeOnProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public GetUserInterests_Factory(
            MembersInjector<GetUserInterests> getUserInterestsMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // The null checks depend on the JVM having assertions enabled. If they are off, a null
        // collaborator is accepted here and only fails later, inside get.
        assert getUserInterestsMembersInjector != null;
        this.getUserInterestsMembersInjector = getUserInterestsMembersInjector;
        assert subscribeOnProvider != null;
        this.subscribeOnProvider = subscribeOnProvider;
        assert observeOnProvider != null;
        this.observeOnProvider = observeOnProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public GetUserInterests get() {
        // The providers are queried on every call, so no two calls share a GetUserInterests
        // instance. Whether the dependencies are shared depends on each provider.
        return MembersInjectors.injectMembers(
                getUserInterestsMembersInjector,
                new GetUserInterests(
                        subscribeOnProvider.get(), observeOnProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<GetUserInterests> create(
            MembersInjector<GetUserInterests> getUserInterestsMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new GetUserInterests_Factory(
                getUserInterestsMembersInjector, subscribeOnProvider, observeOnProvider, userRepositoryProvider);
    }
}
