/*
 * Supplies the UserRepository binding. Each get asks the UserDataRepository provider for an
 * instance, hands it to the module's providesUserRepository, and rejects a null result; create is
 * the static way to build the factory from a module and a provider.
 */
package com.branotro.di.module;

import com.branotro.data.repository.UserDataRepository;
import com.branotro.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserRepository by passing the provider's UserDataRepository through the module. This
 * class keeps no instance.
 */
public final class RepositoryModule_ProvidesUserRepositoryFactory
    implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public RepositoryModule_ProvidesUserRepositoryFactory(
      RepositoryModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
    // The asserts run only when assertions are enabled; otherwise a null argument is stored and
    // surfaces as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The provider is asked again on every call, so whether callers share one repository depends
    // on that provider and the module. A null from the module throws with the message below.
    return Preconditions.checkNotNull(
        module.providesUserRepository(userDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(
      RepositoryModule module, Provider<UserDataRepository> userDataRepositoryProvider) {
    return new RepositoryModule_ProvidesUserRepositoryFactory(module, userDataRepositoryProvider);
  }
}
