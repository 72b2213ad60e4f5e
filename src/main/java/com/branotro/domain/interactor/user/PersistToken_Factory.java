/*
 * Produces PersistToken use cases for dependency injection. The constructor holds a members
 * injector and three providers. Every get pulls the two schedulers and the user repository from
 * their providers, constructs PersistToken, and returns it after the members injector has run on
 * it. The static create method just calls the constructor.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersistToken_Factory implements Factory<PersistToken> {
    /**
     * Runs any field or method injection on the freshly built PersistToken.
     */
    private final MembersInjector<PersistToken> persistTokenMembersInjector;
    private final Provider<SubscribeOn> subscribeOnProvider;
    private final Provider<ObserveOn> observeOnProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public PersistToken_Factory(
            MembersInjector<PersistToken> persistTokenMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null argument is stored
        // and causes a failure on the first get.
        assert persistTokenMembersInjector != null;
        this.persistTokenMembersInjector = persistTokenMembersInjector;
        assert subscribeOnProvider != null;
        this.subscribeOnProvider = subscribeOnProvider;
        assert observeOnProvider != null;
        this.observeOnProvider = observeOnProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PersistToken get() {
        // Each call builds a separate PersistToken from whatever the providers return at that
        // moment.
        return MembersInjectors.injectMembers(
                persistTokenMembersInjector,
                new PersistToken(
                        subscribeOnProvider.get(), observeOnProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<PersistToken> create(
            MembersInjector<PersistToken> persistTokenMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new PersistToken_Factory(
                persistTokenMembersInjector, subscribeOnProvider, observeOnProvider, userRepositoryProvider);
    }
}
