/*
 * Builds a new presenter on each get call from the two interactor providers, then runs the members
 * injector over that instance before returning it. The static create method only wraps the
 * constructor.
 */
package com.branotro.view.pages.like;

import com.branotro.domain.interactor.page.GetPagesByUser;
import com.branotro.domain.interactor.page.LikePage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageLikePresenter_Factory implements Factory<PageLikePresenter> {
  private final MembersInjector<PageLikePresenter> pageLikePresenterMembersInjector;
  private final Provider<GetPagesByUser> getPagesByUserProvider;
  private final Provider<LikePage> likePageProvider;

  public PageLikePresenter_Factory(
      MembersInjector<PageLikePresenter> pageLikePresenterMembersInjector,
      Provider<GetPagesByUser> getPagesByUserProvider,
      Provider<LikePage> likePageProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, at get.
    assert pageLikePresenterMembersInjector != null;
    this.pageLikePresenterMembersInjector = pageLikePresenterMembersInjector;
    assert getPagesByUserProvider != null;
    this.getPagesByUserProvider = getPagesByUserProvider;
    assert likePageProvider != null;
    this.likePageProvider = likePageProvider;
  }

  @Override
  public PageLikePresenter get() {
    // Each call asks both providers again, so whether interactors are shared depends on how those
    // providers are scoped.
    return MembersInjectors.injectMembers(
        pageLikePresenterMembersInjector,
        new PageLikePresenter(getPagesByUserProvider.get(), likePageProvider.get()));
  }

  public static Factory<PageLikePresenter> create(
      MembersInjector<PageLikePresenter> pageLikePresenterMembersInjector,
      Provider<GetPagesByUser> getPagesByUserProvider,
      Provider<LikePage> likePageProvider) {
    return new PageLikePresenter_Factory(
        pageLikePresenterMembersInjector, getPagesByUserProvider, likePageProvider);
  }
}
