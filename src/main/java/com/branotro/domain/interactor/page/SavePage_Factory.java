package com.branotro.domain.interactor.page;

import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies SavePage instances, each constructed first and then passed to member injection.
 */
public final class SavePage_Factory implements Factory<SavePage> {
  private final MembersInjector<SavePage> savePageMembersInjector;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public SavePage_Factory(
      MembersInjector<SavePage> savePageMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    // These checks run only with JVM assertions enabled. Otherwise a null provider is accepted and
    // fails on the first get().
    assert savePageMembersInjector != null;
    this.savePageMembersInjector = savePageMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public SavePage get() {
    // Each call creates a separate SavePage from newly requested provider values. Member injection
    // follows construction.
    return MembersInjectors.injectMembers(
        savePageMembersInjector,
        new SavePage(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            pageRepositoryProvider.get()));
  }

  /**
   * Static entry point that behaves the same as the constructor.
   */
  public static Factory<SavePage> create(
      MembersInjector<SavePage> savePageMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new SavePage_Factory(
        savePageMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        pageRepositoryProvider);
  }
}
