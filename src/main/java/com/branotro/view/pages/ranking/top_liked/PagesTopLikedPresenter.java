/*
 * Shows a ranking of pages by likes for one language and category, fetched one result page at a
 * time up to page three, and it also loads the category list for the filter. Loaded pages and
 * categories are cached in fields, so a repeat call without forcing can refill a new view without
 * a request. Each request reports progress through setActionState, which remembers the running
 * action in actionInProgress so onViewAttached can show the spinner again after the view returns.
 * The language is read at each request, so it is set first, and onDestroyed unsubscribes all three
 * interactors.
 */
package com.branotro.view.pages.ranking.top_liked;

import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.common.Constants;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.interactor.category.GetAllCategories;
import com.branotro.domain.interactor.page.GetPagesRankingByLikes;
import com.branotro.domain.interactor.user.CheckSawHint;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

public class PagesTopLikedPresenter extends BasePresenter<PagesTopLikedView> {

  private final GetPagesRankingByLikes getPagesRankingByLikes;
  private final GetAllCategories getAllCategories;
  private final CheckSawHint checkSawHint;

  /**
   * Action codes are nonzero because actionInProgress uses 0 to mean no action is showing
   * progress.
   */
  private final int ACTION_GET_RANKING_BY_LIKES = 1;
  private final int ACTION_GET_CATEGORIES = 2;

  private String language;
  private int selectedCategory;
  /**
   * Holds one action only, so starting categories while the ranking loads replaces the ranking
   * code and only the latest spinner comes back on reattach.
   */
  private int actionInProgress;

  private List<Category> categories;
  private List<FacebookPage> pages;

  /**
   * One-based result page of the ranking that was last requested.
   */
  private int currentPage = 1;

  /**
   * Compared with currentPage after each successful load, so a refresh that loads the chosen page
   * again shows the interstitial again.
   */
  private int pageToShowInterstitial;

  @Inject
  public PagesTopLikedPresenter(GetPagesRankingByLikes getPagesRankingByLikes,
                                GetAllCategories getAllCategories,
                                CheckSawHint checkSawHint) {
    this.getPagesRankingByLikes = getPagesRankingByLikes;
    this.getAllCategories = getAllCategories;
    this.checkSawHint = checkSawHint;

    // The interstitial is shown when result page 2 or 3 loads
    pageToShowInterstitial = new Random().nextInt(2) + 2;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setCategory(int categoryId) {
    this.selectedCategory = categoryId;
    // A category change always discards the cached list and reloads from page 1.
    getRankingByLikes(true, false);
  }

  /**
   * When nextPage is true, forceRefresh is ignored; when both are false and a list is cached, the
   * view gets the cache and no request is made.
   */
  public void getRankingByLikes(final boolean forceRefresh, final boolean nextPage) {
    if (nextPage) {
      // The ranking has at most three pages
      if (currentPage == 3) return;
      // This advances before the request runs; a failed request steps it back.
      currentPage++;

      view.showLoadingMore(true);
    } else {
      if (!forceRefresh && pages != null) {
        view.loadPages(pages);
        return;
      }

      currentPage = 1;
      setActionState(ACTION_GET_RANKING_BY_LIKES, true);
    }

    // The request uses currentPage as set above, so the page number already reflects the step
    // forward or the reset to 1.
    getPagesRankingByLikes.execute(language, selectedCategory, currentPage, new SingleSubscriber<List<FacebookPage>>() {

      @Override
      public void onSuccess(List<FacebookPage> loadedPages) {
        // A result that arrives with no view attached is dropped and not cached.
        if (isViewAttached()) {
          if (nextPage) {
            view.showLoadingMore(false);
            // Appends into the list from the earlier load, so a next-page request needs a first
            // page already loaded; the view then gets that same list object.
            pages.addAll(loadedPages);
          } else {
            pages = loadedPages;
          }

          setActionState(ACTION_GET_RANKING_BY_LIKES, false);

          view.loadPages(pages);

          // Example: if pageToShowInterstitial is 3, loading pages 1 and 2 shows nothing and the
          // third load shows the banner.
          if (currentPage == pageToShowInterstitial) {
            view.showInterstitialBanner();
          }

          // The hint check runs after every successful load, not only the first.
          checkHint();
        }
      }

      @Override
      public void onError(Throwable error) {
        Timber.e(error, "getRankingByLikes: %s", error.getMessage());

        if (nextPage) {
          // The failed page can be asked for again by scrolling.
          currentPage--;
          if (isViewAttached()) {
            view.showLoadingMore(false);
          }
        }

        checkActionError(ACTION_GET_RANKING_BY_LIKES, error);
      }
    });
  }

  /**
   * Cached categories go straight to the view, and the category progress state is cleared in case
   * it was still marked.
   */
  public void getCategories() {
    if (categories != null) {
      view.loadCategories(categories, selectedCategory);
      setActionState(ACTION_GET_CATEGORIES, false);
    } else {
      setActionState(ACTION_GET_CATEGORIES, true);

      getAllCategories.execute(language, new SingleSubscriber<List<Category>>() {

        @Override
        public void onSuccess(List<Category> allCategories) {
          // Cached before the attachment check, so a result that arrives while the view is away is
          // reused by the next call.
          categories = allCategories;

          if (isViewAttached()) {
            setActionState(ACTION_GET_CATEGORIES, false);

            view.loadCategories(categories, selectedCategory);
          }
        }

        @Override
        public void onError(Throwable error) {
          Timber.e(error, "getAllCategories: %s", error.getMessage());

          checkActionError(ACTION_GET_CATEGORIES, error);
        }
      });
    }
  }

  @Override
  protected void onViewAttached() {
    // Only one action can be restored, the one recorded last.
    if (actionInProgress > 0) {
      setActionState(actionInProgress, true);
    }
  }

  @Override
  public void onDestroyed() {
    getPagesRankingByLikes.unsubscribe();
    getAllCategories.unsubscribe();
    checkSawHint.unsubscribe();
  }

  /**
   * Hiding resets actionInProgress to 0 whatever action was recorded.
   */
  private void setActionState(int action, boolean show) {
    actionInProgress = show ? action : 0;

    if (isViewAttached()) {
      switch (action) {
        case ACTION_GET_RANKING_BY_LIKES:
          view.showRefreshing(show);
          break;

        case ACTION_GET_CATEGORIES:
          view.showCategoryProgress(show);
          break;
      }
    }
  }

  /**
   * A NoInternetException gets the shared no-connection message; any other error gets the message
   * for the failing action.
   */
  private void checkActionError(int action, Throwable error) {
    if (isViewAttached()) {
      setActionState(action, false);

      if (error instanceof NoInternetException) {
        view.showNoInternetConnection();
      } else {
        switch (action) {
          case ACTION_GET_RANKING_BY_LIKES:
            view.showLoadPagesErrorMessage();
            break;

          case ACTION_GET_CATEGORIES:
            view.showLoadCategoriesErrorMessage();
            break;
        }
      }
    }
  }

  private void checkHint() {
    checkSawHint.execute(Constants.PREF_KEY_HINT_TOP_PAGES_OPTIONS, new SingleSubscriber<Boolean>() {

      @Override
      public void onSuccess(Boolean sawHint) {
        // Only an explicit false shows the hint; true only logs.
        if (sawHint == false) {
          view.showPageOptionsHint();
        } else {
          Timber.i("already saw hint");
        }
      }

      @Override
      public void onError(Throwable error) {
        Timber.e(error, "checkHint: %s", error.getMessage());
      }
    });
  }
}
