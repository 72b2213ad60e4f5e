package com.branotro.domain.interactor.page;

import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies LikePage instances, each built by the constructor and then passed to member injection.
 */
public final class LikePage_Factory implements Factory<LikePage> {
  private final MembersInjector<LikePage> likePageMembersInjector;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public LikePage_Factory(
      MembersInjector<LikePage> likePageMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    // These checks apply only with JVM assertions enabled. Without them, a null provider is kept
    // and fails when get() is first called.
    assert likePageMembersInjector != null;
    this.likePageMembersInjector = likePageMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public LikePage get() {
    // Every call builds a new LikePage from fresh provider values. Member injection runs after
    // construction, never before.
    return MembersInjectors.injectMembers(
        likePageMembersInjector,
        new LikePage(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            pageRepositoryProvider.get()));
  }

  /**
   * Static entry point that behaves the same as the constructor.
   */
  public static Factory<LikePage> create(
      MembersInjector<LikePage> likePageMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new LikePage_Factory(
        likePageMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        pageRepositoryProvider);
  }
}
