/*
 * Builds LanguageDataRepository instances for dependency injection. Each get() call constructs a
 * new repository from one value of each of three providers, taken in constructor order. It then
 * passes that repository through the members injector before returning it.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.api.ServiceGenerator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for instantiating {@link LanguageDataRepository} instances. Using type parameters, this class will
 * implicitly handle casting to the proper generic type.
 *
 */
public final class LanguageDataRepository_Factory implements Factory<LanguageDataRepository> {
  /**
   * This injector is applied to every instance that get() produces, after the constructor runs.
   */
  private final MembersInjector<LanguageDataRepository> languageDataRepositoryMembersInjector;
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<ServiceGenerator> serviceGeneratorProvider;
  private final Provider<SessionDataRepository> sessionDataRepositoryProvider;

  public LanguageDataRepository_Factory(
      MembersInjector<LanguageDataRepository> languageDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    // These asserts are checked only when assertions are enabled in the JVM. Without them, a null
    // argument is accepted here and shows up only when get() dereferences it.
    assert languageDataRepositoryMembersInjector != null;
    this.languageDataRepositoryMembersInjector = languageDataRepositoryMembersInjector;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert serviceGeneratorProvider != null;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    assert sessionDataRepositoryProvider != null;
    this.sessionDataRepositoryProvider = sessionDataRepositoryProvider;
  }

  @Override
  public LanguageDataRepository get() {
    // Each call returns a new instance, so any sharing has to come from a scope outside this
    // factory.
    return MembersInjectors.injectMembers(
        languageDataRepositoryMembersInjector,
        new LanguageDataRepository(
            networkManagerProvider.get(),
            serviceGeneratorProvider.get(),
            sessionDataRepositoryProvider.get()));
  }

  /**
   * A static alternative to the constructor that exposes the result as
   * Factory<LanguageDataRepository>.
   */
  public static Factory<LanguageDataRepository> create(
      MembersInjector<LanguageDataRepository> languageDataRepositoryMembersInjector,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<SessionDataRepository> sessionDataRepositoryProvider) {
    return new LanguageDataRepository_Factory(
        languageDataRepositoryMembersInjector,
        networkManagerProvider,
        serviceGeneratorProvider,
        sessionDataRepositoryProvider);
  }
}
