/*
 * Supplies AddReward objects to dependency injection. The constructor only stores a members
 * injector and three providers. On each get, the factory reads one value from each provider,
 * builds the use case with them, then passes it through the members injector and returns that
 * result. The static create method is a shorthand for the constructor.
 */
package com.branotro.domain.interactor.reward;

import com.branotro.domain.repository.RewardRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddReward_Factory implements Factory<AddReward> {
    /**
     * Runs after construction so that any injectable fields or methods of AddReward are also
     * filled in.
     */
    private final MembersInjector<AddReward> addRewardMembersInjector;
    private final Provider<SubscribeOn> subscribeOnProvider;
    private final Provider<ObserveOn> observeOnProvider;
    private final Provider<RewardRepository> rewardRepositoryProvider;

    public AddReward_Factory(
            MembersInjector<AddReward> addRewardMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<RewardRepository> rewardRepositoryProvider) {
        // Assert statements only run when the JVM has assertions enabled. Without them, a null
        // argument is stored silently and fails later, when get calls it.
        assert addRewardMembersInjector != null;
        this.addRewardMembersInjector = addRewardMembersInjector;
        assert subscribeOnProvider != null;
        this.subscribeOnProvider = subscribeOnProvider;
        assert observeOnProvider != null;
        this.observeOnProvider = observeOnProvider;
        assert rewardRepositoryProvider != null;
        this.rewardRepositoryProvider = rewardRepositoryProvider;
    }

    @Override
    public AddReward get() {
        // The providers are asked again on every call, so each get returns a separate AddReward.
        // Whether its dependencies are shared depends on how each provider is scoped.
        return MembersInjectors.injectMembers(
                addRewardMembersInjector,
                new AddReward(
                        subscribeOnProvider.get(), observeOnProvider.get(), rewardRepositoryProvider.get()));
    }

    public static Factory<AddReward> create(
            MembersInjector<AddReward> addRewardMembersInjector,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider,
            Provider<RewardRepository> rewardRepositoryProvider) {
        return new AddReward_Factory(
                addRewardMembersInjector, subscribeOnProvider, observeOnProvider, rewardRepositoryProvider);
    }
}
