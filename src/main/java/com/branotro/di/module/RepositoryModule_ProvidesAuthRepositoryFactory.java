/*
 * Lets Dagger obtain an AuthRepository through RepositoryModule: get() asks the stored provider
 * for an AuthDataRepository, passes it to providesAuthRepository and returns the result after a
 * null check.
 */
package com.branotro.di.module;

import com.branotro.data.repository.AuthDataRepository;
import com.branotro.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAuthRepositoryFactory
    implements Factory<AuthRepository> {
  private final RepositoryModule module;

  /**
   * Queried on every get(); the factory keeps no instance of its own.
   */
  private final Provider<AuthDataRepository> authRepositoryProvider;

  public RepositoryModule_ProvidesAuthRepositoryFactory(
      RepositoryModule module, Provider<AuthDataRepository> authRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    return Preconditions.checkNotNull(
        module.providesAuthRepository(authRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the same two arguments as the constructor, with the same assertion-only
   * null checks.
   */
  public static Factory<AuthRepository> create(
      RepositoryModule module, Provider<AuthDataRepository> authRepositoryProvider) {
    return new RepositoryModule_ProvidesAuthRepositoryFactory(module, authRepositoryProvider);
  }
}
