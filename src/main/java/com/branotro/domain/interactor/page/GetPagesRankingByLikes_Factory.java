package com.branotro.domain.interactor.page;

import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds GetPagesRankingByLikes by constructor injection and then member injection. No instance is
 * cached.
 */
public final class GetPagesRankingByLikes_Factory
    implements Factory<GetPagesRankingByLikes> {
  private final MembersInjector<GetPagesRankingByLikes>
      getPagesRankingByLikesMembersInjector;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public GetPagesRankingByLikes_Factory(
      MembersInjector<GetPagesRankingByLikes>
          getPagesRankingByLikesMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails at the first get().
    assert getPagesRankingByLikesMembersInjector != null;
    this.getPagesRankingByLikesMembersInjector =
        getPagesRankingByLikesMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public GetPagesRankingByLikes get() {
    // Every call queries each provider again and returns a new instance. Member injection runs
    // after the constructor, so injected fields are unset while the constructor runs.
    return MembersInjectors.injectMembers(
        getPagesRankingByLikesMembersInjector,
        new GetPagesRankingByLikes(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            pageRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<GetPagesRankingByLikes> create(
      MembersInjector<GetPagesRankingByLikes>
          getPagesRankingByLikesMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new GetPagesRankingByLikes_Factory(
        getPagesRankingByLikesMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        pageRepositoryProvider);
  }
}
