package com.branotro.view.main;

import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.common.Constants;
import com.branotro.domain.dto.User;
import com.branotro.domain.interactor.authentication.SignOut;
import com.branotro.domain.interactor.user.CheckSawHint;
import com.branotro.domain.interactor.user.CheckToken;
import com.branotro.domain.interactor.user.GetCurrentUser;
import com.branotro.domain.interactor.user.UpdateLastAccess;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

/**
 * Loads the current user for the drawer and, once it is known, checks the stored device token,
 * records the last access and shows the menu hint the first time. Also signs out.
 */
public class MainPresenter extends BasePresenter<MainView> {

    private final int ACTION_GET_CURRENT_USER = 1;
    private final int ACTION_SIGN_OUT = 2;

    private final GetCurrentUser getCurrentUser;
    private final UpdateLastAccess updateLastAccess;
    private final SignOut signOut;
    private final CheckToken checkToken;
    private final CheckSawHint checkSawHint;

    /**
     * 0 means idle; otherwise it holds ACTION_GET_CURRENT_USER or ACTION_SIGN_OUT.
     */
    private int actionInProgress;

    /**
     * Null until the current user is loaded. The start checks run once, when it is.
     */
    private User user;

    @Inject
    public MainPresenter(GetCurrentUser getCurrentUser, UpdateLastAccess updateLastAccess,
                         SignOut signOut, CheckToken checkToken, CheckSawHint checkSawHint) {
        this.getCurrentUser = getCurrentUser;
        this.updateLastAccess = updateLastAccess;
        this.signOut = signOut;
        this.checkToken = checkToken;
        this.checkSawHint = checkSawHint;
    }

    public void doSignOut() {
        setActionState(ACTION_SIGN_OUT, true);
        signOut.execute(new SingleSubscriber<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                setActionState(ACTION_SIGN_OUT, false);
                if (isViewAttached()) {
                    view.goToLoginScreen();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "doSignOut: %s", error.getMessage());
                checkActionError(ACTION_SIGN_OUT, error);
            }
        });
    }

    /**
     * Restores the progress of a sign-out still running, then shows the cached user or loads it.
     */
    @Override
    protected void onViewAttached() {
        if (actionInProgress > 0) {
            setActionState(actionInProgress, true);
        }

        if (user == null) {
            loadCurrentUser();
        } else {
            view.showUser(user);
        }
    }

    @Override
    public void onDestroyed() {
        getCurrentUser.unsubscribe();
        updateLastAccess.unsubscribe();
        signOut.unsubscribe();
        checkToken.unsubscribe();
        checkSawHint.unsubscribe();
    }

    private void setActionState(int action, boolean inProgress) {
        actionInProgress = inProgress ? action : 0;
        if (isViewAttached()) {
            switch (action) {
                case ACTION_SIGN_OUT:
                    view.showProgress(inProgress);
                    break;
            }
        }
    }

    private void checkActionError(int action, Throwable e) {
        // With no view attached the error is only logged, and actionInProgress keeps its value.
        if (isViewAttached()) {
            setActionState(action, false);
            if (e instanceof NoInternetException) {
                view.showNoInternetConnection();
            } else {
                switch (action) {
                    case ACTION_GET_CURRENT_USER:
                        // Without a current user (NoUserLoggedInException included) the app
                        // starts again from the splash screen.
                        view.restartApp();
                        break;
                    case ACTION_SIGN_OUT:
                        view.showSignOutErrorMessage();
                        break;
                }
            }
        }
    }

    /*
     * AUXILIARY METHODS
     * */
    private void loadCurrentUser() {
        // A load still running from an earlier attach is dropped, so only one result arrives.
        getCurrentUser.unsubscribe();
        setActionState(ACTION_GET_CURRENT_USER, true);
        getCurrentUser.execute(new SingleSubscriber<User>() {
            @Override
            public void onSuccess(User currentUser) {
                setActionState(ACTION_GET_CURRENT_USER, false);
                user = currentUser;

                // The session is known from here on, so the token and the last access can be
                // sent for this user.
                checkToken.execute();
                updateLastAccess.execute();

                if (isViewAttached()) {
                    view.showUser(user);
                    checkHint();
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "loadCurrentUser: %s", error.getMessage());
                checkActionError(ACTION_GET_CURRENT_USER, error);
            }
        });
    }

    /**
     * The menu hint appears only while the stored flag for its key is false; the check sets it.
     */
    private void checkHint() {
        checkSawHint.execute(Constants.PREF_KEY_HINT_MENU, new SingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean sawHint) {
                if (!sawHint && isViewAttached()) {
                    view.showMenuHint();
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
