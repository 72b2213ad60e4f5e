/*
 * Yields LanguageRepository objects for Dagger by feeding a LanguageDataRepository from the
 * provider into RepositoryModule.providesLanguageRepository on each get().
 */
package com.branotro.di.module;

import com.branotro.data.repository.LanguageDataRepository;
import com.branotro.domain.repository.LanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesLanguageRepositoryFactory
    implements Factory<LanguageRepository> {
  private final RepositoryModule module;

  /**
   * The only dependency besides the module; fetched lazily inside get(), never in the constructor.
   */
  private final Provider<LanguageDataRepository> languageDataRepositoryProvider;

  public RepositoryModule_ProvidesLanguageRepositoryFactory(
      RepositoryModule module, Provider<LanguageDataRepository> languageDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert languageDataRepositoryProvider != null;
    this.languageDataRepositoryProvider = languageDataRepositoryProvider;
  }

  @Override
  public LanguageRepository get() {
    // Null check on the module's return value; a null becomes a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.providesLanguageRepository(languageDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path, identical to the constructor.
   */
  public static Factory<LanguageRepository> create(
      RepositoryModule module, Provider<LanguageDataRepository> languageDataRepositoryProvider) {
    return new RepositoryModule_ProvidesLanguageRepositoryFactory(
        module, languageDataRepositoryProvider);
  }
}
