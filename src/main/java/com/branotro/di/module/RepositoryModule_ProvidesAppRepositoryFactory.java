/*
 * Adapts RepositoryModule.providesAppRepository to Dagger's Factory interface: get() first pulls
 * an AppDataRepository from the stored provider, then passes it through the module method and
 * returns the result typed as AppRepository.
 */
package com.branotro.di.module;

import com.branotro.data.repository.AppDataRepository;
import com.branotro.domain.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAppRepositoryFactory
    implements Factory<AppRepository> {
  private final RepositoryModule module;

  /**
   * Source of the implementation; it is asked once per get() call.
   */
  private final Provider<AppDataRepository> appDataRepositoryProvider;

  public RepositoryModule_ProvidesAppRepositoryFactory(
      RepositoryModule module, Provider<AppDataRepository> appDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert appDataRepositoryProvider != null;
    this.appDataRepositoryProvider = appDataRepositoryProvider;
  }

  @Override
  public AppRepository get() {
    // A null from the module method is rejected here with a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNull(
        module.providesAppRepository(appDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppRepository> create(
      RepositoryModule module, Provider<AppDataRepository> appDataRepositoryProvider) {
    return new RepositoryModule_ProvidesAppRepositoryFactory(
        module, appDataRepositoryProvider);
  }
}
