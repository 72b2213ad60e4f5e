/*
 * Loads the list of pages shown on this screen, keeps their coin, like and view counts current
 * from bus events, and checks the user's interests before opening the earn-coins screen. Each
 * request marks its action as started through setActionState, which drives the refresh spinner or
 * the progress dialog. Its callback marks the action ended before reporting pages or errors to the
 * view. Because results can arrive while no view is attached, the presenter keeps the loaded list
 * and the pending action state and replays the state in onViewAttached. onDestroyed ends the page
 * request and the bus registration.
 */
package com.branotro.view.pages.my_pages;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.AccessTokenError;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.common.eventbus.PageNumbersChangedEvent;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.User;
import com.branotro.domain.interactor.page.GetPagesByUser;
import com.branotro.domain.interactor.user.GetCurrentUser;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.SingleSubscriber;

import timber.log.Timber;

public class MyPagesPresenter extends BasePresenter<MyPagesView> {

    /**
     * Action codes stored in actionInProgress and actionEndedWhileDetached; 0 there means no
     * action, so these codes must stay non-zero and distinct.
     */
    private final int ACTION_GET_PAGES_BY_USER = 1;
    private final int ACTION_GET_CURRENT_USER = 2;

    private final GetPagesByUser getPagesByUser;
    private final GetCurrentUser getCurrentUser;
    private EventBus eventBus;

    /**
     * Code of the running action, or 0; only one is tracked, and each start or end overwrites it.
     */
    private int actionInProgress;
    /**
     * An action that ended while no view was attached, so the view still shows its progress until
     * it attaches again; 0 when none.
     */
    private int actionEndedWhileDetached;

    /**
     * Last loaded list, null until the first successful load; getMyPages fetches while it is null,
     * and onEvent edits its elements in place.
     */
    private List<FacebookPage> myPages;
    private String language;

    @Inject
    public MyPagesPresenter(GetPagesByUser getPagesByUser, GetCurrentUser getCurrentUser, EventBus eventBus) {
        this.getPagesByUser = getPagesByUser;
        this.getCurrentUser = getCurrentUser;
        this.eventBus = eventBus;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PageNumbersChangedEvent event) {
        final FacebookPage changedPage = event.getPage();
        // Before the first load there is no list to change; the load brings the new numbers.
        if (myPages == null) return;
        // With null as the default, find returns null instead of throwing when no page has the
        // event's id, so such an event changes nothing but still redraws the list.
        FacebookPage myPage = Iterables.find(myPages, new Predicate<FacebookPage>() {
            @Override
            public boolean apply(FacebookPage input) {
                return input.getId() == changedPage.getId();
            }
        }, null);

        if (myPage != null) {
            myPage.setCoins(changedPage.getCoins());
            myPage.setNumLikes(changedPage.getNumLikes());
            myPage.setNumViews(changedPage.getNumViews());
        }

        if (isViewAttached()) {
            view.loadMyPages(myPages);
        }
    }

    /**
     * Fetches only when forced or when nothing has loaded yet; for example, getMyPages(false)
     * after a first load makes no request and just redisplays the cached list.
     */
    public void getMyPages(boolean forceRefresh) {
        if (forceRefresh || myPages == null) {
            setActionState(ACTION_GET_PAGES_BY_USER, true);
            getPagesByUser.execute(0L, language, new SingleSubscriber<List<FacebookPage>>() {
                @Override
                public void onSuccess(List<FacebookPage> myPages) {
                    MyPagesPresenter.this.myPages = myPages;
                    // The action is ended even with no view attached, which records it in
                    // actionEndedWhileDetached so the next attach hides the spinner.
                    setActionState(ACTION_GET_PAGES_BY_USER, false);
                    if (isViewAttached()) {
                        showPages();
                        unsubscribe();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e, "getMyPages: %s", e.getMessage());
                    checkActionError(ACTION_GET_PAGES_BY_USER, e);
                }
            });
        } else {
            showPages();
        }
    }

    /**
     * Opens the interests dialog with an empty selection.
     */
    public void onSettingsClick() {
        if (isViewAttached()) {
            view.openInterestsDialog(new HashSet<>());
        }
    }

    /**
     * Looks up the current user and opens the earn-coins screen for the page only if that user has
     * at least one interest; null or empty interests show a prompt to configure them instead.
     */
    public void onEarnCoinsClick(final FacebookPage page) {
        setActionState(ACTION_GET_CURRENT_USER, true);
        getCurrentUser.execute(new SingleSubscriber<User>() {
            @Override
            public void onSuccess(User user) {
                setActionState(ACTION_GET_CURRENT_USER, false);
                if (isViewAttached()) {
                    if (user.getInterests() == null || user.getInterests().isEmpty()) {
                        view.showConfigureInterestsMessage();
                    } else {
                        view.goToEarnCoinsScreen(page);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "onEarnCoinsClick: %s", e.getMessage());
                checkActionError(ACTION_GET_CURRENT_USER, e);
            }
        });
    }

    @Override
    protected void onViewAttached() {
        // Registration is skipped when already registered, because the bus throws if the same
        // subscriber registers twice.
        if (eventBus.isRegistered(this) == false) {
            EventBus.getDefault().register(this);
        }

        // Shows the spinner or progress dialog again for an action that was still running when the
        // view left, or hides it for one that ended since.
        if (actionInProgress > 0) {
            setActionState(actionInProgress, true);
        } else if (actionEndedWhileDetached > 0) {
            setActionState(actionEndedWhileDetached, false);
        }
    }

    @Override
    public void onDestroyed() {
        getPagesByUser.unsubscribe();

        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Records the action's state and, if a view is attached, toggles its indicator: the refresh
     * spinner for the page load, the progress dialog for the user lookup. For example, a page load
     * ending while detached leaves actionInProgress 0 and actionEndedWhileDetached 1, so
     * onViewAttached later calls this with 1 and false and the spinner is hidden.
     */
    private void setActionState(int action, boolean start) {
        actionInProgress = (start ? action : 0);
        actionEndedWhileDetached = (start || isViewAttached()) ? 0 : action;
        if (isViewAttached()) {
            switch (action) {
                case ACTION_GET_PAGES_BY_USER:
                    view.showRefreshing(start);
                    break;
                case ACTION_GET_CURRENT_USER:
                    view.showProgressDialog(start);
                    break;
            }
        }
    }

    /**
     * Ends the action, then reports the error only if a view is attached. No connection takes
     * precedence for both actions. Otherwise a page load shows the access-token or the generic
     * load message, and a failed user lookup restarts the app.
     */
    private void checkActionError(int action, Throwable e) {
        setActionState(action, false);
        if (isViewAttached()) {
            if (e instanceof NoInternetException) {
                view.showNoInternetConnection();
            } else {
                switch (action) {
                    case ACTION_GET_PAGES_BY_USER:
                        if (e instanceof AccessTokenError) {
                            view.showAccessTokenError();
                        } else {
                            view.showLoadMyPagesErrorMessage();
                        }
                        break;
                    case ACTION_GET_CURRENT_USER:
                        view.restartApp();
                        break;
                }
            }
        }
    }

    /**
     * Needs a loaded list; an empty one shows the no-pages message instead of an empty list.
     */
    private void showPages() {
        if (isViewAttached()) {
            if (myPages.isEmpty()) {
                view.showNoPagesMessage();
            } else {
                view.loadMyPages(myPages);
            }
        }
    }
}
