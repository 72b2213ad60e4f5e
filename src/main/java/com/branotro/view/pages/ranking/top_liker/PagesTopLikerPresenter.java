package com.branotro.view.pages.ranking.top_liker;

import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.common.Constants;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.RankingPeriodFilter;
import com.branotro.domain.interactor.page.GetPagesRankingByLikesGiven;
import com.branotro.domain.interactor.user.CheckSawHint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

/**
 * Presenter for the top-liker ranking: pages ranked by the likes they gave, by language and period.
 * It restores the progress indicator when a view reattaches.
 */
public class PagesTopLikerPresenter extends BasePresenter<PagesTopLikerView> {

  private final GetPagesRankingByLikesGiven getPagesRankingByLikesGiven;
  private final CheckSawHint checkSawHint;

  /**
   * Action codes must stay non-zero, because 0 in actionInProgress means no action is running.
   */
  private final int ACTION_GET_RANKING_BY_LIKES_GIVEN = 1;

  private String language;
  /**
   * Look-back period in hours, negative as the server expects: -24 (last 24 hours) or -168 (last
   * 7 days).
   */
  private int selectedPeriod = -24;
  private int actionInProgress;

  private List<RankingPeriodFilter> periods;
  private List<FacebookPage> pages;

  /**
   * This is 1-based: 1, 2 or 3.
   */
  private int currentPage = 1;

  @Inject
  public PagesTopLikerPresenter(GetPagesRankingByLikesGiven getPagesRankingByLikesGiven,
                                CheckSawHint checkSawHint) {
    this.getPagesRankingByLikesGiven = getPagesRankingByLikesGiven;
    this.checkSawHint = checkSawHint;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  /**
   * A period change always reloads from page 1 and replaces the cached pages.
   */
  public void setPeriod(int lastHoursQuantity) {
    this.selectedPeriod = lastHoursQuantity;
    getRankingByLikesGiven(true, false);
  }

  /**
   * With nextPage true the result is appended. Otherwise the cached list is reused unless
   * forceRefresh is set.
   */
  public void getRankingByLikesGiven(final boolean forceRefresh, final boolean nextPage) {
    if (nextPage) {
      // The ranking has at most three pages, and a next page needs a first one.
      if (currentPage == 3 || pages == null) return;
      currentPage++;

      if (isViewAttached()) {
        view.showLoadingMore(true);
      }
    } else {
      if (!forceRefresh && pages != null) {
        if (isViewAttached()) {
          view.loadPages(pages);
        }
        return;
      }

      // A fresh load restarts at page 1 and uses the refresh indicator, not the loading-more row.
      currentPage = 1;
      setActionState(ACTION_GET_RANKING_BY_LIKES_GIVEN, true);
    }

    getPagesRankingByLikesGiven.execute(language, selectedPeriod, currentPage, new SingleSubscriber<List<FacebookPage>>() {

      @Override
      public void onSuccess(List<FacebookPage> loadedPages) {
        // Results that arrive while no view is attached are dropped.
        if (isViewAttached()) {
          if (nextPage) {
            view.showLoadingMore(false);
            pages.addAll(loadedPages);
          } else {
            pages = loadedPages;
          }

          setActionState(ACTION_GET_RANKING_BY_LIKES_GIVEN, false);

          view.loadPages(pages);

          checkHint();
        }
      }

      @Override
      public void onError(Throwable error) {
        Timber.e(error, "getRankingByLikesGiven: %s", error.getMessage());

        if (nextPage) {
          // The failed page can be asked for again by scrolling.
          currentPage--;
          if (isViewAttached()) {
            view.showLoadingMore(false);
          }
        }
        checkActionError(ACTION_GET_RANKING_BY_LIKES_GIVEN, error);
      }
    });
  }

  /**
   * The two periods are built once per presenter. Their names are filled by the view.
   */
  public void getPeriods() {
    if (periods == null) {
      periods = new ArrayList<>();
      periods.add(new RankingPeriodFilter(-24));
      periods.add(new RankingPeriodFilter(-168));
    }
    view.loadPeriods(periods, selectedPeriod);
  }

  @Override
  protected void onViewAttached() {
    // This re-shows the indicator for a request that is still running or that ended while the view
    // was away.
    if (actionInProgress > 0) {
      setActionState(actionInProgress, true);
    }
  }

  @Override
  public void onDestroyed() {
    getPagesRankingByLikesGiven.unsubscribe();
    checkSawHint.unsubscribe();
  }

  /**
   * Passing show as false resets the tracked action to 0.
   */
  private void setActionState(int action, boolean show) {
    actionInProgress = show ? action : 0;

    if (isViewAttached()) {
      switch (action) {
        case ACTION_GET_RANKING_BY_LIKES_GIVEN:
          view.showRefreshing(show);
          break;
      }
    }
  }

  /**
   * Offline errors get the shared message, other errors the action's own. With no view attached
   * nothing changes, so the indicator returns on reattach.
   */
  private void checkActionError(int action, Throwable error) {
    if (isViewAttached()) {
      setActionState(action, false);

      if (error instanceof NoInternetException) {
        view.showNoInternetConnection();
      } else {
        switch (action) {
          case ACTION_GET_RANKING_BY_LIKES_GIVEN:
            view.showLoadPagesErrorMessage();
            break;
        }
      }
    }
  }

  /**
   * Shares the top-liked tab's key: both tabs offer the same page actions, so the hint shows once
   * for the whole ranking.
   */
  private void checkHint() {
    checkSawHint.execute(Constants.PREF_KEY_HINT_TOP_PAGES_OPTIONS, new SingleSubscriber<Boolean>() {

      @Override
      public void onSuccess(Boolean sawHint) {
        if (sawHint == false) {
          if (isViewAttached()) {
            view.showPageOptionsHint();
          }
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
