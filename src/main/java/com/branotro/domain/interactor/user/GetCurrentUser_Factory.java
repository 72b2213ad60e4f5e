/*
 * Builds GetCurrentUser use cases when dependency injection requests them. The constructor just
 * keeps one members injector and three providers. On every get, the factory reads the subscribe-on
 * scheduler, the observe-on scheduler and the user repository from their providers, calls the
 * constructor with them, and runs the members injector on the result before returning it. The
 * static create method is a shorthand for the constructor.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCurrentUser_Factory implements Factory<GetCurrentUser> {
    /**
     * Lets any field or method injection declared on GetCurrentUser run after the constructor has
     * finished.
     */
    private final MembersInjector<GetCurrentUser> getCurrentUserMembersInjector;
    private final Provider<SubscribeOn> subscribeOnProvider;
    private final Provider<ObserveOn> observeOnProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public GetCurrentUser_Factory(
            MembersInjector<GetCurrentUser> getCurrentUserMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These guards only have an effect with assertions enabled. Without them, a null provider
        // goes unnoticed until get calls it.
        assert getCurrentUserMembersInjector != null;
        this.getCurrentUserMembersInjector = getCurrentUserMembersInjector;
        assert subscribeOnProvider != null;
        this.subscribeOnProvider = subscribeOnProvider;
        assert observeOnProvider != null;
        this.observeOnProvider = observeOnProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public GetCurrentUser get() {
        // Nothing is cached here, so every call returns a new GetCurrentUser built from values the
        // providers give at that moment.
        return MembersInjectors.injectMembers(
                getCurrentUserMembersInjector,
                new GetCurrentUser(
                        subscribeOnProvider.get(), observeOnProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<GetCurrentUser> create(
            MembersInjector<GetCurrentUser> getCurrentUserMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new GetCurrentUser_Factory(
                getCurrentUserMembersInjector, subscribeOnProvider, observeOnProvider, userRepositoryProvider);
    }
}
