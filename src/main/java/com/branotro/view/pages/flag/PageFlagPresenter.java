/*
 * Runs the two steps of the flag screen, loading reasons and adding a flag, and keeps the page,
 * the language and the loaded reasons across view attach and detach. Each request goes through
 * setActionState, which records a single action in progress, or an action that ended with no view
 * attached. onViewAttached uses these to restore or clear the progress UI on a new view. Failures
 * go through checkActionError, which shows a no-internet message first, and for flags tells a 409
 * apart from other errors. onDestroyed unsubscribes both interactors.
 */
package com.branotro.view.pages.flag;

import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.FlagReason;
import com.branotro.domain.interactor.flag.AddPageFlag;
import com.branotro.domain.interactor.flag.GetReasons;

import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.SingleSubscriber;

import timber.log.Timber;

public class PageFlagPresenter extends BasePresenter<PageFlagView> {
    private String language;
    private FacebookPage page;
    private List<FlagReason> reasons;

    /**
     * Id of the running action, 0 when idle; only one is stored, so starting a second action
     * overwrites the first.
     */
    private int actionInProgress;
    /**
     * An action that ended while no view was attached, so the view still shows its progress until
     * it attaches again; 0 when none.
     */
    private int actionEndedWhileDetached;
    private final int ACTION_GET_REASONS = 1;
    private final int ACTION_ADD_FLAG = 2;

    private final GetReasons getReasons;
    private final AddPageFlag addPageFlag;

    @Inject
    public PageFlagPresenter(GetReasons getReasons, AddPageFlag addPageFlag) {
        this.getReasons = getReasons;
        this.addPageFlag = addPageFlag;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public FacebookPage getPage() {
        return page;
    }

    public void setPage(FacebookPage page) {
        this.page = page;
    }

    public void getReasons() {
        // A cached non-empty list is served without a request; a null or empty list triggers a
        // fetch.
        if (reasons != null && !reasons.isEmpty()) {
            view.loadReasons(reasons);
        } else {
            setActionState(ACTION_GET_REASONS, true);
            // Language must be set before this call; the fragment sets it just before calling.
            getReasons.execute(language, new SingleSubscriber<List<FlagReason>>() {
                @Override
                public void onSuccess(List<FlagReason> flagReasons) {
                    // Stored even with no view attached, so the next getReasons serves it from the
                    // cache.
                    reasons = flagReasons;
                    setActionState(ACTION_GET_REASONS, false);
                    if (isViewAttached()) {
                        view.loadReasons(reasons);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    Timber.e(error, "getReasons: %s", error.getMessage());
                    checkActionError(ACTION_GET_REASONS, error);
                }
            });
        }
    }

    public void addPageFlag(int reasonId) {
        setActionState(ACTION_ADD_FLAG, true);
        // The page must have been set through setPage, as its id is read here.
        addPageFlag.execute(page.getId(), reasonId, new SingleSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                setActionState(ACTION_ADD_FLAG, false);
                if (isViewAttached()) {
                    view.onFlagAdded();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "addPageFlag: %s", error.getMessage());
                checkActionError(ACTION_ADD_FLAG, error);
            }
        });
    }

    @Override
    protected void onViewAttached() {
        // A view attached in mid-request shows the progress state again; one attached after the
        // request ended hides it.
        if (actionInProgress > 0) setActionState(actionInProgress, true);
        else if (actionEndedWhileDetached > 0) setActionState(actionEndedWhileDetached, false);
    }

    @Override
    public void onDestroyed() {
        getReasons.unsubscribe();
        addPageFlag.unsubscribe();
    }

    private void setActionState(int action, boolean inProgress) {
        // An ended action is remembered only when no view saw the change; starting an action or
        // ending it while attached clears the remembered one.
        actionInProgress = (inProgress) ? action : 0;
        actionEndedWhileDetached = (inProgress || isViewAttached()) ? 0 : action;
        if (isViewAttached()) {
            switch (action) {
                case ACTION_GET_REASONS:
                    view.showReasonsProgress(inProgress);
                    break;
                case ACTION_ADD_FLAG:
                    view.showSaveProgress(inProgress);
                    break;
            }
        }
    }

    private void checkActionError(int action, Throwable e) {
        // The action ends either way; errors while detached are dropped.
        setActionState(action, false);
        if (isViewAttached()) {
            if (e instanceof NoInternetException) {
                // A missing connection takes precedence over the per-action messages.
                view.showNoInternetConnection();
            } else {
                switch (action) {
                    case ACTION_GET_REASONS:
                        view.showLoadReasonsErrorMessage();
                        break;
                    case ACTION_ADD_FLAG:
                        // 409 Conflict: the same complaint was already made
                        if (e instanceof HttpException
                            && ((HttpException) e).code() == 409) {
                            view.showAlreadyFlaggedMessage();
                        } else {
                            view.showSaveErrorMessage();
                        }
                        break;
                }
            }
        }
    }
}
