/*
 * Dagger factory for GetPagesRankingByLikesGiven. On every get call it reads a SubscribeOn, an
 * ObserveOn and a PageRepository from its providers, constructs the use case with them in
 * constructor order, and then runs the members injector on the new object before returning it.
 */
package com.branotro.domain.interactor.page;

import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPagesRankingByLikesGiven_Factory implements Factory<GetPagesRankingByLikesGiven> {
  /**
   * Finishes injection of fields or methods on each GetPagesRankingByLikesGiven after its
   * constructor has run.
   */
  private final MembersInjector<GetPagesRankingByLikesGiven> getPagesRankingByLikesGivenMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<PageRepository> pageRepositoryProvider;

  public GetPagesRankingByLikesGiven_Factory(
      MembersInjector<GetPagesRankingByLikesGiven> getPagesRankingByLikesGivenMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    // These null checks are assert statements, so with assertions disabled a null provider is
    // accepted and only fails later, when get calls it.
    assert getPagesRankingByLikesGivenMembersInjector != null;
    this.getPagesRankingByLikesGivenMembersInjector = getPagesRankingByLikesGivenMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public GetPagesRankingByLikesGiven get() {
    return MembersInjectors.injectMembers(
        getPagesRankingByLikesGivenMembersInjector,
        new GetPagesRankingByLikesGiven(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            pageRepositoryProvider.get()));
  }

  /**
   * Static method that mirrors the constructor's arguments and returns the new factory as
   * Factory<GetPagesRankingByLikesGiven>.
   */
  public static Factory<GetPagesRankingByLikesGiven> create(
      MembersInjector<GetPagesRankingByLikesGiven> getPagesRankingByLikesGivenMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new GetPagesRankingByLikesGiven_Factory(
        getPagesRankingByLikesGivenMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        pageRepositoryProvider);
  }
}
