/*
 * Builds top-liker presenters for the dependency graph. get() takes one interactor from each
 * provider, passes both to the presenter's constructor, and hands the result to the members
 * injector before returning it.
 */
package com.branotro.view.pages.ranking.top_liker;

import com.branotro.domain.interactor.page.GetPagesRankingByLikesGiven;
import com.branotro.domain.interactor.user.CheckSawHint;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from fresh provider values.
 */
public final class PagesTopLikerPresenter_Factory implements Factory<PagesTopLikerPresenter> {
  /**
   * Applied only after the constructor returns, so any field injection sees a fully constructed
   * presenter.
   */
  private final MembersInjector<PagesTopLikerPresenter>
      pagesTopLikerPresenterMembersInjector;

  private final Provider<GetPagesRankingByLikesGiven> getPagesRankingByLikesGivenProvider;

  private final Provider<CheckSawHint> checkSawHintProvider;

  public PagesTopLikerPresenter_Factory(
      MembersInjector<PagesTopLikerPresenter> pagesTopLikerPresenterMembersInjector,
      Provider<GetPagesRankingByLikesGiven> getPagesRankingByLikesGivenProvider,
      Provider<CheckSawHint> checkSawHintProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider shows up
    // later, at the first get().
    assert pagesTopLikerPresenterMembersInjector != null;
    this.pagesTopLikerPresenterMembersInjector = pagesTopLikerPresenterMembersInjector;
    assert getPagesRankingByLikesGivenProvider != null;
    this.getPagesRankingByLikesGivenProvider = getPagesRankingByLikesGivenProvider;
    assert checkSawHintProvider != null;
    this.checkSawHintProvider = checkSawHintProvider;
  }

  @Override
  public PagesTopLikerPresenter get() {
    // Providers are asked in constructor order: the ranking interactor first, then the hint check.
    return MembersInjectors.injectMembers(
        pagesTopLikerPresenterMembersInjector,
        new PagesTopLikerPresenter(
            getPagesRankingByLikesGivenProvider.get(),
            checkSawHintProvider.get()));
  }

  /**
   * Does the same as calling the constructor, but returns the Factory interface type.
   */
  public static Factory<PagesTopLikerPresenter> create(
      MembersInjector<PagesTopLikerPresenter> pagesTopLikerPresenterMembersInjector,
      Provider<GetPagesRankingByLikesGiven> getPagesRankingByLikesGivenProvider,
      Provider<CheckSawHint> checkSawHintProvider) {
    return new PagesTopLikerPresenter_Factory(
        pagesTopLikerPresenterMembersInjector,
        getPagesRankingByLikesGivenProvider,
        checkSawHintProvider);
  }
}
