/*
 * Builds UserDataRepository objects for Dagger. Each get() asks the four providers for a network
 * manager, a service generator, a session repository and a preferences helper. It passes them to
 * the constructor in that order, then runs the members injector on the new object and returns it.
 * Because the providers are stored rather than their values, whether get() shares dependencies
 * across calls depends on how those providers are scoped.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.local.PreferencesHelper;
import com.branotro.data.store.remote.api.ServiceGenerator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final MembersInjector<UserDataRepository> userDataRepositoryMembersInjector;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public UserDataRepository_Factory(
      MembersInjector<UserDataRepository> userDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These null checks are Java asserts, so they run only when the JVM has assertions enabled.
    assert userDataRepositoryMembersInjector != null;
    this.userDataRepositoryMembersInjector = userDataRepositoryMembersInjector;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert serviceGeneratorProvider != null;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    assert sessionDataRepositoryProvider != null;
    this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public UserDataRepository get() {
    // Member injection runs only after the constructor returns, so any field set by
    // userDataRepositoryMembersInjector is still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        userDataRepositoryMembersInjector,
        new UserDataRepository(
            networkManagerProvider.get(),
            serviceGeneratorProvider.get(),
            sessionDataRepositoryProvider.get(),
            preferencesHelperProvider.get()));
  }

  /**
   * Static entry point used in place of the constructor; it adds nothing beyond forwarding its
   * arguments.
   */
  public static Factory<UserDataRepository> create(
      MembersInjector<UserDataRepository> userDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new UserDataRepository_Factory(
        userDataRepositoryMembersInjector,
        networkManagerProvider,
        serviceGeneratorProvider,
        sessionDataRepositoryProvider,
        preferencesHelperProvider);
  }
}
