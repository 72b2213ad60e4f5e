package com.branotro.view.pages.earn_coins;

import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.common.Constants;
import com.branotro.domain.common.eventbus.PageNumbersChangedEvent;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.Reward;
import com.branotro.domain.interactor.page.GetPageToLike;
import com.branotro.domain.interactor.page.LikePage;
import com.branotro.domain.interactor.page.SkipPage;
import com.branotro.domain.interactor.reward.AddReward;
import com.branotro.domain.interactor.user.CheckSawHint;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.SingleSubscriber;

import timber.log.Timber;

/**
 * Hands out pages to like, one at a time, for the user's page that earns the coins; keeps that
 * page's coins up to date from the event bus and remembers the running action, so a reattached
 * view can show its progress again.
 */
public class EarnCoinsPresenter extends BasePresenter<EarnCoinsView> {

    private final int ACTION_GET_PAGE_TO_LIKE = 1;
    private final int ACTION_LIKE = 2;
    private final int ACTION_SKIP = 3;
    private final int ACTION_ADD_REWARD = 4;

    private final GetPageToLike getPageToLike;
    private final SkipPage skipPage;
    private final LikePage likePage;
    private final AddReward addReward;
    private final CheckSawHint checkSawHint;
    private final EventBus eventBus;

    private String language;
    /**
     * The user's page that earns the coins.
     */
    private FacebookPage userPage;
    /**
     * The page shown to like, or null while the next one loads.
     */
    private FacebookPage pageToLike;
    /**
     * Set when the server answers 404: no page is left to like.
     */
    private boolean noMorePages;
    /**
     * 0 when idle, otherwise one ACTION_ value. Only one action is tracked at a time.
     */
    private int actionInProgress;

    @Inject
    public EarnCoinsPresenter(GetPageToLike getPageToLike, SkipPage skipPage, LikePage likePage,
                              AddReward addReward, CheckSawHint checkSawHint, EventBus eventBus) {
        this.getPageToLike = getPageToLike;
        this.skipPage = skipPage;
        this.likePage = likePage;
        this.addReward = addReward;
        this.checkSawHint = checkSawHint;
        this.eventBus = eventBus;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public FacebookPage getUserPage() {
        return userPage;
    }

    /**
     * Call before attachView, which shows the page.
     */
    public void setUserPage(FacebookPage userPage) {
        this.userPage = userPage;
    }

    /**
     * Runs on the main thread. Only the numbers of the user's earning page are taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageNumbersChangedEvent event) {
        FacebookPage changedPage = event.getPage();
        if (userPage != null && changedPage.getId() == userPage.getId()) {
            userPage.setCoins(changedPage.getCoins());
            userPage.setNumLikes(changedPage.getNumLikes());
            userPage.setNumViews(changedPage.getNumViews());
            if (isViewAttached()) {
                view.showUserPage(userPage);
            }
        }
    }

    /**
     * Shows the page already loaded, or the no-more-pages message, or loads a page when none is
     * loading yet. Needs an attached view.
     */
    public void getPageToLike() {
        if (pageToLike != null) {
            view.showPageToLike(pageToLike);
        } else if (noMorePages) {
            view.showNoMorePagesMessage();
        } else if (actionInProgress != ACTION_GET_PAGE_TO_LIKE) {
            getNextPage();
        }
    }

    /**
     * Drops the page shown and loads the next one in the user's language.
     */
    public void getNextPage() {
        pageToLike = null;
        setActionState(ACTION_GET_PAGE_TO_LIKE, true);
        getPageToLike.execute(language, new SingleSubscriber<FacebookPage>() {
            @Override
            public void onSuccess(FacebookPage page) {
                // Kept even without a view, so a reattached view shows it without a request.
                pageToLike = page;
                noMorePages = false;
                setActionState(ACTION_GET_PAGE_TO_LIKE, false);
                if (isViewAttached()) {
                    view.showPageToLike(pageToLike);
                    checkHint();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "getPageToLike: %s", error.getMessage());
                // 404: the server has no page left to like in this language
                noMorePages = error instanceof HttpException && ((HttpException) error).code() == 404;
                checkActionError(ACTION_GET_PAGE_TO_LIKE, error);
            }
        });
    }

    /**
     * Sends the like of the page shown, given by the user's earning page, then loads the next
     * page.
     */
    public void likePage() {
        setActionState(ACTION_LIKE, true);
        likePage.execute(pageToLike.getId(), userPage.getId(), new SingleSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                setActionState(ACTION_LIKE, false);
                if (isViewAttached()) {
                    view.showPageLikedMessage();
                }
                getNextPage();
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "likePage: %s", error.getMessage());
                checkActionError(ACTION_LIKE, error);
            }
        });
    }

    /**
     * Skips the page shown, then loads the next page.
     */
    public void skipPage() {
        setActionState(ACTION_SKIP, true);
        skipPage.execute(pageToLike.getId(), new SingleSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                setActionState(ACTION_SKIP, false);
                getNextPage();
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "skipPage: %s", error.getMessage());
                checkActionError(ACTION_SKIP, error);
            }
        });
    }

    /**
     * Gives the rewarded video's coins to the user's earning page; the new coins come back
     * through PageNumbersChangedEvent.
     */
    public void addReward() {
        setActionState(ACTION_ADD_REWARD, true);
        addReward.execute(new Reward(Reward.TYPE_REWARDED_VIDEO, userPage.getId()), new SingleSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                setActionState(ACTION_ADD_REWARD, false);
                if (isViewAttached()) {
                    view.showRewardAddedMessage();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "addReward: %s", error.getMessage());
                checkActionError(ACTION_ADD_REWARD, error);
            }
        });
    }

    @Override
    protected void onViewAttached() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        if (userPage != null) {
            view.showUserPage(userPage);
        }

        // Restores the progress display of an action that was running while no view was
        // attached.
        if (actionInProgress > 0) {
            setActionState(actionInProgress, true);
        }
    }

    @Override
    public void onDestroyed() {
        getPageToLike.unsubscribe();
        skipPage.unsubscribe();
        likePage.unsubscribe();
        addReward.unsubscribe();
        checkSawHint.unsubscribe();

        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    private void setActionState(int action, boolean active) {
        // Recorded even without a view, so onViewAttached can restore it.
        actionInProgress = active ? action : 0;
        if (isViewAttached()) {
            switch (action) {
                case ACTION_GET_PAGE_TO_LIKE:
                    view.showLoading(active);
                    break;
                case ACTION_LIKE:
                case ACTION_SKIP:
                    view.showActionProgress(active);
                    break;
                case ACTION_ADD_REWARD:
                    view.showRewardProgress(active);
                    break;
            }
        }
    }

    private void checkActionError(int action, Throwable e) {
        setActionState(action, false);
        if (isViewAttached()) {
            // No-connection errors get the shared message instead of the action's own.
            if (e instanceof NoInternetException) {
                view.showNoInternetConnection();
            } else {
                switch (action) {
                    case ACTION_GET_PAGE_TO_LIKE:
                        if (noMorePages) {
                            view.showNoMorePagesMessage();
                        } else {
                            view.showLoadPageErrorMessage();
                        }
                        break;
                    case ACTION_LIKE:
                        view.showPageLikeErrorMessage();
                        break;
                    case ACTION_SKIP:
                        view.showSkipPageErrorMessage();
                        break;
                    case ACTION_ADD_REWARD:
                        view.showAddRewardErrorMessage();
                        break;
                }
            }
        }
    }

    /**
     * The flag hint appears only while the stored flag for its key is false; the check stores it
     * as seen.
     */
    private void checkHint() {
        checkSawHint.execute(Constants.PREF_KEY_HINT_EARN_COINS_FLAG_PAGE, new SingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean sawHint) {
                if (!sawHint && isViewAttached()) {
                    view.showFlagPageHint();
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
