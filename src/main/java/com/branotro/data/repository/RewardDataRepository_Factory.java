/*
 * Builds RewardDataRepository instances for Dagger. get takes a network manager, a service
 * generator and a session repository from their providers and passes them to the constructor. It
 * then runs the members injector on the new object before returning it. create is a static
 * shortcut to the constructor.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RewardDataRepository_Factory implements Factory<RewardDataRepository> {
  private final MembersInjector<RewardDataRepository> rewardDataRepositoryMembersInjector;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

  public RewardDataRepository_Factory(
      MembersInjector<RewardDataRepository> rewardDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider goes
    // unnoticed until get uses it.
    assert rewardDataRepositoryMembersInjector != null;
    this.rewardDataRepositoryMembersInjector = rewardDataRepositoryMembersInjector;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert serviceGeneratorProvider != null;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    assert sessionDataRepositoryProvider != null;
    this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
  }

  @Override
  public RewardDataRepository get() {
    // Each call asks every provider again and builds a fresh repository, so this factory holds no
    // instance of its own. Member injection runs after construction, so injected members are not
    // yet set inside the constructor.
    return MembersInjectors.injectMembers(
        rewardDataRepositoryMembersInjector,
        new RewardDataRepository(
            networkManagerProvider.get(),
            serviceGeneratorProvider.get(),
            sessionDataRepositoryProvider.get()));
  }

  public static Factory<RewardDataRepository> create(
      MembersInjector<RewardDataRepository> rewardDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    return new RewardDataRepository_Factory(
        rewardDataRepositoryMembersInjector,
        networkManagerProvider,
        serviceGeneratorProvider,
        sessionDataRepositoryProvider);
  }
}
