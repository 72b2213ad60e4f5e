package com.branotro.domain.interactor.page;

import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies SkipPage instances, each built by the constructor and then given member injection.
 */
public final class SkipPage_Factory implements Factory<SkipPage> {
  private final MembersInjector<SkipPage> skipPageMembersInjector;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public SkipPage_Factory(
      MembersInjector<SkipPage> skipPageMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    // These checks apply only when JVM assertions are enabled. Without them, a null provider is
    // stored and fails at the first get().
    assert skipPageMembersInjector != null;
    this.skipPageMembersInjector = skipPageMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public SkipPage get() {
    // Each call returns a new SkipPage built from fresh provider values. Member injection runs
    // after the constructor.
    return MembersInjectors.injectMembers(
        skipPageMembersInjector,
        new SkipPage(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            pageRepositoryProvider.get()));
  }

  /**
   * Static entry point that behaves the same as the constructor.
   */
  public static Factory<SkipPage> create(
      MembersInjector<SkipPage> skipPageMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new SkipPage_Factory(
        skipPageMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        pageRepositoryProvider);
  }
}
