/*
 * Drives a page-configuration screen. It loads the language list and then, if that succeeds while
 * a view is attached, the category list for the stored language. It saves a new page or updates an
 * existing one through the injected interactors. Every call reports to the view through a single
 * tracked action: starting one replaces whatever was tracked, and that state outlives detachment
 * so onViewAttached can restore or clear the right indicator. setPage must come before savePage or
 * updatePageUser, and setLanguage before categories are fetched; onDestroyed unsubscribes all four
 * interactors.
 */
package com.branotro.view.pages.configuration;

import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.Language;
import com.branotro.domain.interactor.category.GetAllCategories;
import com.branotro.domain.interactor.language.GetAllLanguages;
import com.branotro.domain.interactor.page.SavePage;
import com.branotro.domain.interactor.page.UpdatePageUser;

import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.SingleSubscriber;

import timber.log.Timber;

public class PageConfigurationPresenter extends BasePresenter<PageConfigurationView> {

    /**
     * Action codes are all positive because 0 means no action in actionInProgress and
     * actionEndedWhileDetached, and onViewAttached tests both with > 0.
     */
    private final int ACTION_GET_LANGUAGES = 1;
    private final int ACTION_GET_CATEGORIES = 2;
    private final int ACTION_SAVE_PAGE = 3;
    private final int ACTION_UPDATE_USER = 4;

    private final GetAllLanguages getAllLanguages;
    private final GetAllCategories getAllCategories;
    private final SavePage saveUserPage;
    private final UpdatePageUser updatePageUser;

    /**
     * Code of the action whose progress indicator should be visible, or 0; only one action is
     * tracked, so starting a new one overwrites the previous code.
     */
    private int actionInProgress;
    /**
     * An action that ended while no view was attached, so the view still shows its progress until
     * it attaches again; 0 when none.
     */
    private int actionEndedWhileDetached;

    /**
     * Passed unchanged to the category interactor by getCategories; null if setLanguage was never
     * called.
     */
    private String language;
    private FacebookPage page;

    /**
     * Held only for callers to read back; the presenter itself never invokes it.
     */
    private PageConfigurationDialogFragment.Listener listener;

    /**
     * Last results delivered by the interactors, stored even when they arrive with no view
     * attached.
     */
    private List<Language> languages;
    private List<Category> categories;

    @Inject
    public PageConfigurationPresenter(GetAllLanguages getAllLanguages,
                                      GetAllCategories getAllCategories,
                                      SavePage saveUserPage,
                                      UpdatePageUser updatePageUser) {
        this.getAllLanguages = getAllLanguages;
        this.getAllCategories = getAllCategories;
        this.saveUserPage = saveUserPage;
        this.updatePageUser = updatePageUser;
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

    public PageConfigurationDialogFragment.Listener getListener() {
        return listener;
    }

    public void setListener(PageConfigurationDialogFragment.Listener listener) {
        this.listener = listener;
    }

    public void getAllLanguages() {
        setActionState(ACTION_GET_LANGUAGES, true);

        getAllLanguages.execute(new SingleSubscriber<List<Language>>() {
            @Override
            public void onSuccess(List<Language> allLanguages) {
                languages = allLanguages;
                if (isViewAttached()) {
                    setActionState(ACTION_GET_LANGUAGES, false);
                    view.loadLanguages(languages);
                    // Categories are requested only after languages succeed with a view attached;
                    // if the view was detached, ACTION_GET_LANGUAGES stays marked in progress and
                    // no category request is made.
                    getCategories();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "getAllLanguages: %s", error.getMessage());
                checkActionError(ACTION_GET_LANGUAGES, error);
            }
        });
    }

    /**
     * Without a page, save fails at once through checkActionError with a plain Exception, which
     * for ACTION_SAVE_PAGE shows the update error message rather than the existing-page one.
     */
    public void savePage(int languageId, Category category) {
        if (page == null) {
            checkActionError(ACTION_SAVE_PAGE, new Exception());
            return;
        }
        setActionState(ACTION_SAVE_PAGE, true);

        saveUserPage.execute(page, languageId, category, new SingleSubscriber<FacebookPage>() {
            @Override
            public void onSuccess(FacebookPage page) {
                // Unlike the load callbacks, the state is cleared even when detached, so the
                // finished save is remembered in actionEndedWhileDetached and its progress is
                // hidden on the next attach.
                setActionState(ACTION_SAVE_PAGE, false);
                if (isViewAttached()) {
                    view.notifyPageSaved(page);
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "savePage: %s", error.getMessage());
                checkActionError(ACTION_SAVE_PAGE, error);
            }
        });
    }

    public void updatePageUser(int languageId, Category category) {
        if (page == null) {
            checkActionError(ACTION_UPDATE_USER, new Exception());
            return;
        }

        setActionState(ACTION_UPDATE_USER, true);
        // Takes the same page, language id and category as savePage; on success the view is told
        // to reload its pages instead of receiving a page back.
        updatePageUser.execute(page, languageId, category, new SingleSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                setActionState(ACTION_UPDATE_USER, false);
                if (isViewAttached()) {
                    view.notifyReloadPages();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "updatePageUser: %s", error.getMessage());
                checkActionError(ACTION_UPDATE_USER, error);
            }
        });
    }

    @Override
    protected void onViewAttached() {
        // Brings back the progress indicator of the action that was still running when the view
        // detached, or hides the one of an action that ended since.
        if (actionInProgress > 0) {
            setActionState(actionInProgress, true);
        } else if (actionEndedWhileDetached > 0) {
            setActionState(actionEndedWhileDetached, false);
        }
    }

    @Override
    public void onDestroyed() {
        getAllLanguages.unsubscribe();
        getAllCategories.unsubscribe();
        saveUserPage.unsubscribe();
        updatePageUser.unsubscribe();
    }

    /**
     * Records the state first, even with no view attached, and then updates the matching indicator
     * only if a view is present.
     */
    private void setActionState(int action, boolean inProgress) {
        actionInProgress = inProgress ? action : 0;
        // Example: a save ends with no view attached, so actionInProgress becomes 0 and
        // actionEndedWhileDetached becomes 3; on the next attach onViewAttached calls
        // setActionState(3, false), which, with a view now present, resets it to 0 and hides the
        // save progress.
        actionEndedWhileDetached = (inProgress || isViewAttached()) ? 0 : action;

        if (!isViewAttached()) {
            return;
        }

        switch (action) {
            case ACTION_GET_LANGUAGES:
                view.showLanguageProgress(inProgress);
                break;
            case ACTION_GET_CATEGORIES:
                view.showCategoryProgress(inProgress);
                break;
            case ACTION_SAVE_PAGE:
                view.showSaveProgress(inProgress);
                break;
            // Update and save share the same progress indicator.
            case ACTION_UPDATE_USER:
                view.showSaveProgress(inProgress);
                break;
        }
    }

    private void checkActionError(int action, Throwable e) {
        // The action ends either way; errors that arrive while no view is attached are dropped.
        setActionState(action, false);
        if (!isViewAttached()) {
            return;
        }

        // A NoInternetException gets the connection message whatever the action.
        if (e instanceof NoInternetException) {
            view.showNoInternetConnection();
        } else {
            switch (action) {
                case ACTION_GET_LANGUAGES:
                    view.showGetLanguagesErrorMessage();
                    break;
                case ACTION_GET_CATEGORIES:
                    view.showGetCategoriesErrorMessage();
                    break;
                case ACTION_SAVE_PAGE:
                    // An HTTP 409 on save is taken as the page already existing; any other save
                    // failure shows the generic update error.
                    if (e instanceof HttpException && ((HttpException) e).code() == 409) {
                        view.showExistingPageMessage();
                    } else {
                        view.showUpdatePageErrorMessage();
                    }
                    break;
                case ACTION_UPDATE_USER:
                    view.showUpdatePageErrorMessage();
                    break;
            }
        }
    }

    private void getCategories() {
        setActionState(ACTION_GET_CATEGORIES, true);

        // Uses the language last set; as with languages, the progress state is cleared on success
        // only if a view is attached.
        getAllCategories.execute(language, new SingleSubscriber<List<Category>>() {
            @Override
            public void onSuccess(List<Category> allCategories) {
                categories = allCategories;
                if (isViewAttached()) {
                    setActionState(ACTION_GET_CATEGORIES, false);
                    view.loadCategories(categories);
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
