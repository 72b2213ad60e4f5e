/*
 * Creates CheckToken use cases for dependency injection. The constructor records a members
 * injector and the providers for both schedulers and the user repository. Each get builds a new
 * CheckToken from values taken from those providers, then has the members injector work on it and
 * returns the result. The static create method wraps the constructor.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckToken_Factory implements Factory<CheckToken> {
    /**
     * Used in get to perform any remaining member injection on each new CheckToken.
     */
    private final MembersInjector<CheckToken> checkTokenMembersInjector;
    private final Provider<SubscribeOn> subscribeOnProvider;
    private final Provider<ObserveOn> observeOnProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public CheckToken_Factory(
            MembersInjector<CheckToken> checkTokenMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These asserts are skipped unless the JVM runs with assertions on. In that case a null
        // value is stored and only fails once get needs it.
        assert checkTokenMembersInjector != null;
        this.checkTokenMembersInjector = checkTokenMembersInjector;
        assert subscribeOnProvider != null;
        this.subscribeOnProvider = subscribeOnProvider;
        assert observeOnProvider != null;
        this.observeOnProvider = observeOnProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public CheckToken get() {
        // The three provider calls happen each time, so every result is a separate CheckToken.
        return MembersInjectors.injectMembers(
                checkTokenMembersInjector,
                new CheckToken(
                        subscribeOnProvider.get(), observeOnProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<CheckToken> create(
            MembersInjector<CheckToken> checkTokenMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new CheckToken_Factory(
                checkTokenMembersInjector, subscribeOnProvider, observeOnProvider, userRepositoryProvider);
    }
}
