/*
 * Loads the category list, then the user's saved interest ids, and hands both to the view; it also
 * saves a chosen id set. actionInProgress records which of the two actions is running, with 0
 * meaning none, and onViewAttached replays that progress state, so a view that reattaches
 * mid-request shows the spinner again. Every callback checks isViewAttached before it touches the
 * view; while the view is detached, the progress state is not reset.
 */
package com.branotro.view.pages.interests;

import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.dto.Category;
import com.branotro.domain.interactor.category.GetAllCategories;
import com.branotro.domain.interactor.user.GetUserInterests;
import com.branotro.domain.interactor.user.SaveUserInterests;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

public class PageInterestsPresenter extends BasePresenter<PageInterestsView> {
    /**
     * Action codes must not be zero, because 0 in actionInProgress means nothing is running.
     */
    private final int ACTION_GET_CATEGORIES = 1;
    private final int ACTION_SAVE_CATEGORIES = 2;

    private final GetAllCategories getAllCategories;
    private final GetUserInterests getUserInterests;
    private final SaveUserInterests saveUserInterests;

    private List<Category> categories;
    private Set<Integer> userInterests;

    private int actionInProgress;
    private String language;

    @Inject
    public PageInterestsPresenter(
            GetAllCategories getAllCategories,
            GetUserInterests getUserInterests,
            SaveUserInterests saveUserInterests) {
        this.getAllCategories = getAllCategories;
        this.getUserInterests = getUserInterests;
        this.saveUserInterests = saveUserInterests;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void getAllCategories() {
        setActionState(ACTION_GET_CATEGORIES, true);
        getAllCategories.execute(language, new SingleSubscriber<List<Category>>() {
            @Override
            public void onSuccess(List<Category> categories) {
                PageInterestsPresenter.this.categories = categories;
                // The category list is stored first and then the interests request starts; both
                // steps use ACTION_GET_CATEGORIES, so progress stays on until the second step
                // finishes.
                getUserInterests();
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "getAllCategories: %s", error.getMessage());
                checkActionError(ACTION_GET_CATEGORIES, error);
            }
        });
    }

    public void saveUserInterests(Set<Integer> interestsIds) {
        setActionState(ACTION_SAVE_CATEGORIES, true);
        saveUserInterests.execute(interestsIds, new SingleSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (isViewAttached()) {
                    // The state is reset only while a view is attached; otherwise actionInProgress
                    // keeps the save code and onViewAttached turns progress back on.
                    setActionState(ACTION_SAVE_CATEGORIES, false);

                    view.showSaveInterestsSuccessMessage();
                    view.closeDialog();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "saveUserInterests: %s", error.getMessage());
                checkActionError(ACTION_SAVE_CATEGORIES, error);
            }
        });
    }

    @Override
    protected void onViewAttached() {
        // Example: a save was running when the view detached, so actionInProgress is 2 and
        // reattaching calls showProgress(true).
        if (actionInProgress > 0) {
            setActionState(actionInProgress, true);
        }
    }

    @Override
    public void onDestroyed() {
        getAllCategories.unsubscribe();
        getUserInterests.unsubscribe();
        saveUserInterests.unsubscribe();
    }

    private void setActionState(int action, boolean inProgress) {
        // Only one action is tracked: starting one replaces the other's code, and ending any
        // action sets it to 0.
        actionInProgress = inProgress ? action : 0;

        if (isViewAttached()) {
            switch (action) {
                case ACTION_GET_CATEGORIES:
                case ACTION_SAVE_CATEGORIES:
                    view.showProgress(inProgress);
                    break;
                default:
                    break;
            }
        }
    }

    private void checkActionError(int action, final Throwable e) {
        if (isViewAttached()) {
            setActionState(action, false);

            // A no-internet error takes precedence over the action-specific message.
            if (e instanceof NoInternetException) {
                view.showNoInternetConnection();
            } else {
                switch (action) {
                    case ACTION_GET_CATEGORIES:
                        view.showGetCategoriesErrorMessage();
                        break;
                    case ACTION_SAVE_CATEGORIES:
                        view.showSaveInterestsErrorMessage();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void getUserInterests() {
        getUserInterests.execute(new SingleSubscriber<Set<Integer>>() {
            @Override
            public void onSuccess(Set<Integer> interests) {
                userInterests = interests;

                if (isViewAttached()) {
                    setActionState(ACTION_GET_CATEGORIES, false);
                    // The view receives the presenter's own list and set, not copies.
                    view.loadInterests(categories, userInterests);
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "getUserInterests: %s", error.getMessage());
                // A failure here is reported as a category-load failure, so the view shows the
                // same message and closes.
                checkActionError(ACTION_GET_CATEGORIES, error);
            }
        });
    }
}
