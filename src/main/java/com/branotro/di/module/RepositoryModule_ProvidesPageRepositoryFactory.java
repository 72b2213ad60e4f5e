/*
 * Supplies PageRepository to Dagger: get() takes a PageDataRepository from its provider, passes it
 * through RepositoryModule.providesPageRepository and returns it after ensuring it is not null.
 */
package com.branotro.di.module;

import com.branotro.data.repository.PageDataRepository;
import com.branotro.domain.repository.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPageRepositoryFactory
    implements Factory<PageRepository> {
  private final RepositoryModule module;

  /**
   * Called once per get(); if it returns null, the module method passes that null straight back
   * and the check in get() then throws.
   */
  private final Provider<PageDataRepository> pageRepositoryProvider;

  public RepositoryModule_ProvidesPageRepositoryFactory(
      RepositoryModule module, Provider<PageDataRepository> pageRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public PageRepository get() {
    return Preconditions.checkNotNull(
        module.providesPageRepository(pageRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageRepository> create(
      RepositoryModule module, Provider<PageDataRepository> pageRepositoryProvider) {
    return new RepositoryModule_ProvidesPageRepositoryFactory(module, pageRepositoryProvider);
  }
}
