/*
 * Builds PageDataRepository instances for Dagger. get takes one value from each of the four
 * providers and passes them to the constructor. It then runs the members injector over the new
 * object and returns it. Nothing is cached here, so each get call creates a new repository.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.facebook.FacebookPageStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageDataRepository_Factory implements Factory<PageDataRepository> {
  private final MembersInjector<PageDataRepository> pageDataRepositoryMembersInjector;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  private final Provider<FacebookPageStore> facebookPageStoreProvider;

  private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

  public PageDataRepository_Factory(
      MembersInjector<PageDataRepository> pageDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<FacebookPageStore> facebookPageStoreProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later, when get calls it.
    assert pageDataRepositoryMembersInjector != null;
    this.pageDataRepositoryMembersInjector = pageDataRepositoryMembersInjector;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert serviceGeneratorProvider != null;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    assert facebookPageStoreProvider != null;
    this.facebookPageStoreProvider = facebookPageStoreProvider;
    assert sessionDataRepositoryProvider != null;
    this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
  }

  @Override
  public PageDataRepository get() {
    // Constructor injection comes first and member injection second, so injected fields and
    // methods act on a fully constructed repository.
    return MembersInjectors.injectMembers(
        pageDataRepositoryMembersInjector,
        new PageDataRepository(
            networkManagerProvider.get(),
            serviceGeneratorProvider.get(),
            facebookPageStoreProvider.get(),
            sessionDataRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor, returning the new factory typed
   * as the Factory interface.
   */
  public static Factory<PageDataRepository> create(
      MembersInjector<PageDataRepository> pageDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<FacebookPageStore> facebookPageStoreProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    return new PageDataRepository_Factory(
        pageDataRepositoryMembersInjector,
        networkManagerProvider,
        serviceGeneratorProvider,
        facebookPageStoreProvider,
        sessionDataRepositoryProvider);
  }
}
