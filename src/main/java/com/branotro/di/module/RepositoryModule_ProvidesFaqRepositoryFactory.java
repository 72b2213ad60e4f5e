/*
 * Produces FaqRepository instances for Dagger: each get() pulls a FaqDataRepository from the
 * wrapped provider and returns it via RepositoryModule.providesFaqRepository, rejecting null.
 */
package com.branotro.di.module;

import com.branotro.data.repository.FaqDataRepository;
import com.branotro.domain.repository.FaqRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFaqRepositoryFactory
    implements Factory<FaqRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the FaqDataRepository argument; no caching happens in this class, so instance sharing
   * depends on the provider.
   */
  private final Provider<FaqDataRepository> faqDataRepositoryProvider;

  public RepositoryModule_ProvidesFaqRepositoryFactory(
      RepositoryModule module, Provider<FaqDataRepository> faqDataRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert faqDataRepositoryProvider != null;
    this.faqDataRepositoryProvider = faqDataRepositoryProvider;
  }

  @Override
  public FaqRepository get() {
    return Preconditions.checkNotNull(
        module.providesFaqRepository(faqDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; the result is typed as the Factory interface rather
   * than the concrete class.
   */
  public static Factory<FaqRepository> create(
      RepositoryModule module, Provider<FaqDataRepository> faqDataRepositoryProvider) {
    return new RepositoryModule_ProvidesFaqRepositoryFactory(
        module, faqDataRepositoryProvider);
  }
}
