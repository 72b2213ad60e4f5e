/*
 * Connects RepositoryModule.providesFlagRepository to Dagger's Factory: the module instance and a
 * FlagDataRepository provider are fixed at construction, and get() combines them to produce a
 * FlagRepository.
 */
package com.branotro.di.module;

import com.branotro.data.repository.FlagDataRepository;
import com.branotro.domain.repository.FlagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFlagRepositoryFactory
    implements Factory<FlagRepository> {
  private final RepositoryModule module;

  private final Provider<FlagDataRepository> flagDataRepositoryProvider;

  public RepositoryModule_ProvidesFlagRepositoryFactory(
      RepositoryModule module, Provider<FlagDataRepository> flagDataRepositoryProvider) {
    // Assertions guard the arguments only when enabled at runtime; otherwise null is stored and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert flagDataRepositoryProvider != null;
    this.flagDataRepositoryProvider = flagDataRepositoryProvider;
  }

  @Override
  public FlagRepository get() {
    // Throws NullPointerException with the message below if the module method yields null.
    return Preconditions.checkNotNull(
        module.providesFlagRepository(flagDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlagRepository> create(
      RepositoryModule module, Provider<FlagDataRepository> flagDataRepositoryProvider) {
    return new RepositoryModule_ProvidesFlagRepositoryFactory(
        module, flagDataRepositoryProvider);
  }
}
