/*
 * Produces CheckSawHint use cases for injection. The constructor keeps one members injector and
 * three providers. On each get, the factory draws the subscribe-on, observe-on and user repository
 * values, constructs CheckSawHint, and returns the object after the members injector has processed
 * it. The static create method just forwards to the constructor.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckSawHint_Factory implements Factory<CheckSawHint> {
    /**
     * Applied to every new instance so that any field or method injection on CheckSawHint happens
     * before it is handed out.
     */
    private final MembersInjector<CheckSawHint> checkSawHintMembersInjector;
    private final Provider<SubscribeOn> subscribeOnProvider;
    private final Provider<ObserveOn> observeOnProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public CheckSawHint_Factory(
            MembersInjector<CheckSawHint> checkSawHintMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These checks hold only when assertions are enabled. Otherwise a null collaborator is
        // kept and fails the first time get uses it.
        assert checkSawHintMembersInjector != null;
        this.checkSawHintMembersInjector = checkSawHintMembersInjector;
        assert subscribeOnProvider != null;
        this.subscribeOnProvider = subscribeOnProvider;
        assert observeOnProvider != null;
        this.observeOnProvider = observeOnProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public CheckSawHint get() {
        // No instance is cached, so each call builds a new CheckSawHint from fresh provider
        // values.
        return MembersInjectors.injectMembers(
                checkSawHintMembersInjector,
                new CheckSawHint(
                        subscribeOnProvider.get(), observeOnProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<CheckSawHint> create(
            MembersInjector<CheckSawHint> checkSawHintMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new CheckSawHint_Factory(
                checkSawHintMembersInjector, subscribeOnProvider, observeOnProvider, userRepositoryProvider);
    }
}
