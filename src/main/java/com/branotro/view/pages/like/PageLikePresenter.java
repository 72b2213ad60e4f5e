/*
 * Loads the user's own pages and records a like of one page by another, keeping enough state to
 * survive the view detaching and reattaching. Each network action sets a single current action
 * code. Callbacks update the view only while one is attached; otherwise they note that an action
 * ended, so the next attach can hide its leftover progress. The fetched page list is cached after
 * the first success and reused by later getMyPages calls.
 */
package com.branotro.view.pages.like;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.interactor.page.GetPagesByUser;
import com.branotro.domain.interactor.page.LikePage;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

public class PageLikePresenter extends BasePresenter<PageLikeView> {

    private final int ACTION_GET_PAGES = 1;
    private final int ACTION_LIKE = 2;

    private final GetPagesByUser getPagesByUser;
    private final LikePage likePage;

    private String language;
    private FacebookPage page;
    private List<FacebookPage> myPages;
    /**
     * Code of the running action, or 0 when none. There is only one slot, so starting one action
     * overwrites the record of another.
     */
    private int actionInProgress;
    /**
     * An action that ended while no view was attached, so the view still shows its progress until
     * it attaches again; 0 when none.
     */
    private int actionEndedWhileDetached;

    @Inject public PageLikePresenter(GetPagesByUser getPagesByUser, LikePage likePage) {
        this.getPagesByUser = getPagesByUser;
        this.likePage = likePage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public FacebookPage getPage() {
        return page;
    }

    public void setPage(FacebookPage page) {
        this.page = page;
        // This calls the view at once, so a view must be attached before it runs.
        view.loadPageToLike(page);
    }

    public void getMyPages() {
        // The cached list is handed over without a new request. It is set only on success, so
        // after an error the next call fetches again.
        if (myPages != null) view.loadPages(myPages);
        else {
            setActionState(ACTION_GET_PAGES, true);
            getPagesByUser.execute(0, language, new SingleSubscriber<List<FacebookPage>>() {
                @Override public void onSuccess(List<FacebookPage> pages) {
                    myPages = pages;
                    // Pages with status 1 or 3 are removed in place, so the subscriber must
                    // receive a mutable list.
                    Iterables.removeIf(myPages, new Predicate<FacebookPage>() {
                        @Override public boolean apply(FacebookPage input) {
                            return input.getStatus() == 1 || input.getStatus() == 3;
                        }
                    });
                    setActionState(ACTION_GET_PAGES, false);
                    if (isViewAttached()) {
                        view.loadPages(myPages);
                    }
                }

                @Override public void onError(Throwable error) {
                    Timber.e(error, "getMyPages: %s", error.getMessage());
                    checkActionError(ACTION_GET_PAGES, error);
                }
            });
        }
    }

    public void likePage(long pageLikeId) {
        setActionState(ACTION_LIKE, true);
        // Requires setPage to have run, since the target page id comes from the stored page.
        likePage.execute(page.getId(), pageLikeId, new SingleSubscriber<Void>() {
            @Override public void onSuccess(Void aVoid) {
                setActionState(ACTION_LIKE, false);
                if (isViewAttached()) {
                    view.showPageLikedSuccessMessage();
                }
            }

            @Override public void onError(Throwable error) {
                Timber.e(error, "likePage: %s", error.getMessage());
                checkActionError(ACTION_LIKE, error);
            }
        });
    }

    @Override protected void onViewAttached() {
        // A running action has its progress shown again. Otherwise, an action that ended while
        // detached is replayed as finished, which also clears the marker because a view is now
        // attached.
        if (actionInProgress > 0) {
            setActionState(actionInProgress, true);
        } else if (actionEndedWhileDetached > 0) {
            // Hides the progress display of an action that ended while no view was attached.
            setActionState(actionEndedWhileDetached, false);
        }
    }

    @Override public void onDestroyed() {
        // Cancels both interactors' subscriptions when the presenter is destroyed.
        getPagesByUser.unsubscribe();
        likePage.unsubscribe();
    }

    /**
     * Example: a like ends while detached, leaving actionInProgress at 0 and
     * actionEndedWhileDetached at 2. The next attach calls setActionState(2, false), which hides
     * the like progress and resets the marker to 0.
     */
    private void setActionState(int action, boolean active) {
        actionInProgress = active ? action : 0;
        actionEndedWhileDetached = (active || isViewAttached()) ? 0 : action;
        if (isViewAttached()) {
            switch (action) {
                case ACTION_GET_PAGES:
                    view.showLoading(active);
                    break;
                case ACTION_LIKE:
                    view.showLikeProgress(active);
                    break;
            }
        }
    }

    private void checkActionError(int action, Throwable e) {
        // State is reset first so progress hides before any message. A NoInternetException takes
        // precedence over the action's own error message.
        setActionState(action, false);
        if (isViewAttached()) {
            if (e instanceof NoInternetException) view.showNoInternetConnection();
            else {
                switch (action) {
                    case ACTION_GET_PAGES:
                        view.showLoadPagesErrorMessage();
                        break;
                    case ACTION_LIKE:
                        view.showPageLikeErrorMessage();
                        break;
                }
            }
        }
    }
}
