/*
 * Builds FlagDataRepository instances for dependency injection from three providers and a members
 * injector. Each get() call creates a new repository, taking one value from each provider in
 * constructor order. It then runs the members injector on that repository before returning it.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for instantiating {@link FlagDataRepository} instances. Using type parameters, this class will
 * implicitly handle casting to the proper generic type.
 *
 */
public final class FlagDataRepository_Factory implements Factory<FlagDataRepository> {
  /**
   * This injector is applied to each new instance in get(), after the constructor has run.
   */
  private final MembersInjector<FlagDataRepository> flagDataRepositoryMembersInjector;
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<ServiceGenerator> serviceGeneratorProvider;
  private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

  public FlagDataRepository_Factory(
      MembersInjector<FlagDataRepository> flagDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // argument is stored here and fails later, when get() dereferences it.
    assert flagDataRepositoryMembersInjector != null;
    this.flagDataRepositoryMembersInjector = flagDataRepositoryMembersInjector;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert serviceGeneratorProvider != null;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    assert sessionDataRepositoryProvider != null;
    this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
  }

  @Override
  public FlagDataRepository get() {
    // Nothing is cached here, so two get() calls return two separate repositories unless a scope
    // outside this factory shares them.
    return MembersInjectors.injectMembers(
        flagDataRepositoryMembersInjector,
        new FlagDataRepository(
            networkManagerProvider.get(),
            serviceGeneratorProvider.get(),
            sessionDataRepositoryProvider.get()));
  }

  /**
   * A static way to build the factory, the same as calling the constructor, that returns it typed
   * as Factory<FlagDataRepository>.
   */
  public static Factory<FlagDataRepository> create(
      MembersInjector<FlagDataRepository> flagDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    return new FlagDataRepository_Factory(
        flagDataRepositoryMembersInjector,
        networkManagerProvider,
        serviceGeneratorProvider,
        sessionDataRepositoryProvider);
  }
}
