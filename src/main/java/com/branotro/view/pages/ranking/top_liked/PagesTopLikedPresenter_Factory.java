/*
 * Builds PagesTopLikedPresenter for Dagger: get asks each of the three providers for an
 * interactor, passes them to the presenter's constructor, and then runs the members injector over
 * the new object before returning it. create is a static way to build the same factory from the
 * same four arguments.
 */
package com.branotro.view.pages.ranking.top_liked;

import com.branotro.domain.interactor.category.GetAllCategories;
import com.branotro.domain.interactor.page.GetPagesRankingByLikes;
import com.branotro.domain.interactor.user.CheckSawHint;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PagesTopLikedPresenter_Factory implements Factory<PagesTopLikedPresenter> {
  /**
   * Run after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<PagesTopLikedPresenter>
      pagesTopLikedPresenterMembersInjector;

  private final Provider<GetPagesRankingByLikes> getPagesRankingByLikesProvider;

  private final Provider<GetAllCategories> getAllCategoriesProvider;

  private final Provider<CheckSawHint> checkSawHintProvider;

  public PagesTopLikedPresenter_Factory(
      MembersInjector<PagesTopLikedPresenter> pagesTopLikedPresenterMembersInjector,
      Provider<GetPagesRankingByLikes> getPagesRankingByLikesProvider,
      Provider<GetAllCategories> getAllCategoriesProvider,
      Provider<CheckSawHint> checkSawHintProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert pagesTopLikedPresenterMembersInjector != null;
    this.pagesTopLikedPresenterMembersInjector = pagesTopLikedPresenterMembersInjector;
    assert getPagesRankingByLikesProvider != null;
    this.getPagesRankingByLikesProvider = getPagesRankingByLikesProvider;
    assert getAllCategoriesProvider != null;
    this.getAllCategoriesProvider = getAllCategoriesProvider;
    assert checkSawHintProvider != null;
    this.checkSawHintProvider = checkSawHintProvider;
  }

  @Override
  public PagesTopLikedPresenter get() {
    // The constructor runs before member injection, so it cannot use anything that the members
    // injector fills.
    return MembersInjectors.injectMembers(
        pagesTopLikedPresenterMembersInjector,
        new PagesTopLikedPresenter(
            getPagesRankingByLikesProvider.get(),
            getAllCategoriesProvider.get(),
            checkSawHintProvider.get()));
  }

  /**
   * Same as calling the constructor, with the result typed as the Factory interface.
   */
  public static Factory<PagesTopLikedPresenter> create(
      MembersInjector<PagesTopLikedPresenter> pagesTopLikedPresenterMembersInjector,
      Provider<GetPagesRankingByLikes> getPagesRankingByLikesProvider,
      Provider<GetAllCategories> getAllCategoriesProvider,
      Provider<CheckSawHint> checkSawHintProvider) {
    return new PagesTopLikedPresenter_Factory(
        pagesTopLikedPresenterMembersInjector,
        getPagesRankingByLikesProvider,
        getAllCategoriesProvider,
        checkSawHintProvider);
  }
}
