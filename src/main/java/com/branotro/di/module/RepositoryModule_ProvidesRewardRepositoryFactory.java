/*
 * Makes a RewardRepository available to Dagger by asking the provider for a RewardDataRepository
 * and passing it through RepositoryModule.providesRewardRepository whenever get() runs.
 */
package com.branotro.di.module;

import com.branotro.data.repository.RewardDataRepository;
import com.branotro.domain.repository.RewardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRewardRepositoryFactory
    implements Factory<RewardRepository> {
  private final RepositoryModule module;

  /**
   * Held for the factory's lifetime and read on every get(), so its own scoping decides whether
   * callers see one shared instance.
   */
  private final Provider<RewardDataRepository> rewardDataRepositoryProvider;

  public RepositoryModule_ProvidesRewardRepositoryFactory(
      RepositoryModule module, Provider<RewardDataRepository> rewardDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert rewardDataRepositoryProvider != null;
    this.rewardDataRepositoryProvider = rewardDataRepositoryProvider;
  }

  @Override
  public RewardRepository get() {
    // A null result triggers NullPointerException instead of being handed to the code that
    // requested it.
    return Preconditions.checkNotNull(
        module.providesRewardRepository(rewardDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RewardRepository> create(
      RepositoryModule module, Provider<RewardDataRepository> rewardDataRepositoryProvider) {
    return new RepositoryModule_ProvidesRewardRepositoryFactory(
        module, rewardDataRepositoryProvider);
  }
}
