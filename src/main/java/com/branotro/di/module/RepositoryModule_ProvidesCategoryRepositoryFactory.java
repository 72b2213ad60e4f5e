/*
 * Resolves a CategoryRepository for Dagger by chaining two steps in get(): fetch a
 * CategoryDataRepository from the provider, then hand it to
 * RepositoryModule.providesCategoryRepository.
 */
package com.branotro.di.module;

import com.branotro.data.repository.CategoryDataRepository;
import com.branotro.domain.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCategoryRepositoryFactory
    implements Factory<CategoryRepository> {
  private final RepositoryModule module;

  private final Provider<CategoryDataRepository> categoryRepositoryProvider;

  public RepositoryModule_ProvidesCategoryRepositoryFactory(
      RepositoryModule module, Provider<CategoryDataRepository> categoryRepositoryProvider) {
    // These asserts run only with assertions enabled; without them a null argument is kept and the
    // failure surfaces at get().
    assert module != null;
    this.module = module;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // The provider is consulted first, so any failure building the data repository propagates
    // before the module method runs; a null result ends in NullPointerException.
    return Preconditions.checkNotNull(
        module.providesCategoryRepository(categoryRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryRepository> create(
      RepositoryModule module, Provider<CategoryDataRepository> categoryRepositoryProvider) {
    return new RepositoryModule_ProvidesCategoryRepositoryFactory(
        module, categoryRepositoryProvider);
  }
}
