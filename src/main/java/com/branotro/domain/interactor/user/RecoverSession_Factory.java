/*
 * Creates RecoverSession use cases for injection. The constructor stores a members injector and
 * providers for the subscribe-on scheduler, the observe-on scheduler and the user repository. On
 * each get, the factory asks every provider for a value, builds RecoverSession, lets the members
 * injector finish it and returns it. The static create method is a shorthand that calls the
 * constructor with the same four arguments.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecoverSession_Factory implements Factory<RecoverSession> {
    /**
     * Applied inside get so that any member injection declared on RecoverSession is completed
     * before the object is handed out.
     */
    private final MembersInjector<RecoverSession> recoverSessionMembersInjector;
    private final Provider<SubscribeOn> subscribeOnProvider;
    private final Provider<ObserveOn> observeOnProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public RecoverSession_Factory(
            MembersInjector<RecoverSession> recoverSessionMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These null checks only take effect with assertions enabled. With assertions off, a null
        // provider or injector is stored and fails on the first get.
        assert recoverSessionMembersInjector != null;
        this.recoverSessionMembersInjector = recoverSessionMembersInjector;
        assert subscribeOnProvider != null;
        this.subscribeOnProvider = subscribeOnProvider;
        assert observeOnProvider != null;
        this.observeOnProvider = observeOnProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public RecoverSession get() {
        // There is no caching, so every call yields a separate RecoverSession built from current
        // provider values.
        return MembersInjectors.injectMembers(
                recoverSessionMembersInjector,
                new RecoverSession(
                        subscribeOnProvider.get(), observeOnProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<RecoverSession> create(
            MembersInjector<RecoverSession> recoverSessionMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new RecoverSession_Factory(
                recoverSessionMembersInjector, subscribeOnProvider, observeOnProvider, userRepositoryProvider);
    }
}
