/*
 * Dagger factory for GetPageToLike. get takes a SubscribeOn, an ObserveOn and a PageRepository
 * from its providers, constructs a new use case, passes it through the members injector, and
 * returns it.
 */
package com.branotro.domain.interactor.page;

import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPageToLike_Factory implements Factory<GetPageToLike> {
  /**
   * Performs any member injection on each GetPageToLike after its constructor has run.
   */
  private final MembersInjector<GetPageToLike> getPageToLikeMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<PageRepository> pageRepositoryProvider;

  public GetPageToLike_Factory(
      MembersInjector<GetPageToLike> getPageToLikeMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    // The asserts guard against null providers only when assertions are enabled; otherwise the
    // values are stored as given.
    assert getPageToLikeMembersInjector != null;
    this.getPageToLikeMembersInjector = getPageToLikeMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public GetPageToLike get() {
    return MembersInjectors.injectMembers(
        getPageToLikeMembersInjector,
        new GetPageToLike(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            pageRepositoryProvider.get()));
  }

  /**
   * Static factory method equivalent to calling the constructor, exposed as
   * Factory<GetPageToLike>.
   */
  public static Factory<GetPageToLike> create(
      MembersInjector<GetPageToLike> getPageToLikeMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new GetPageToLike_Factory(
        getPageToLikeMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        pageRepositoryProvider);
  }
}
