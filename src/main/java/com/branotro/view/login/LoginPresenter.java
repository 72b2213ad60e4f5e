/*
 * Runs the sign-out and Facebook sign-in use cases for the login screen and passes their results
 * to an attached LoginView. actionInProgress records which action is running, so a view attached
 * later is shown progress again. Errors are logged, then reported as either a no-internet message
 * or a sign-in error message.
 */
package com.branotro.view.login;

import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.dto.SocialCredential;
import com.branotro.domain.dto.User;
import com.branotro.domain.interactor.authentication.SignInWithFacebook;
import com.branotro.domain.interactor.authentication.SignOut;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Action codes stored in actionInProgress, where 0 means no action is running.
     */
    private final int ACTION_SIGN_OUT = 1;
    private final int ACTION_SIGN_IN = 2;

    private final SignOut signOut;
    private final SignInWithFacebook signInWithFacebook;

    private int actionInProgress;

    /**
     * @param signOut            The use case class responsible to sign out.
     * @param signInWithFacebook The use case class responsible to sign in with Facebook.
     */
    @Inject
    public LoginPresenter(SignOut signOut, SignInWithFacebook signInWithFacebook) {
        super();
        this.signOut = signOut;
        this.signInWithFacebook = signInWithFacebook;
    }

    public void doSignOut() {
        setActionState(ACTION_SIGN_OUT, true);
        signOut.execute(new SingleSubscriber<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                if (isViewAttached()) {
                    setActionState(ACTION_SIGN_OUT, false);
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "doSignOut: %s", error.getMessage());
                checkActionError(ACTION_SIGN_OUT, error);
            }
        });
    }

    public void doSignInWithFacebook(SocialCredential socialCredential) {
        setActionState(ACTION_SIGN_IN, true);
        signInWithFacebook.execute(socialCredential, new SingleSubscriber<User>() {

            @Override
            public void onSuccess(User user) {
                // The state is cleared even when no view is attached; only the navigation waits
                // for a view.
                setActionState(ACTION_SIGN_IN, false);
                if (isViewAttached()) {
                    view.goToMainScreen(user);
                }
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error, "doSignInWithFacebook: %s", error.getMessage());
                checkActionError(ACTION_SIGN_IN, error);
            }
        });
    }

    @Override
    protected void onViewAttached() {
        // Example: sign-in starts, the view detaches and then reattaches; actionInProgress is 2,
        // so showProgress(true) is called again.
        if (actionInProgress > 0) {
            setActionState(actionInProgress, true);
        }
    }

    @Override
    public void onDestroyed() {
        // Unsubscribing both use cases keeps their callbacks from running after the presenter is
        // destroyed.
        signOut.unsubscribe();
        signInWithFacebook.unsubscribe();
    }

    private void setActionState(int action, boolean inProgress) {
        // Example: (ACTION_SIGN_IN, true) stores 2, while any call with false stores 0, whatever
        // the action.
        actionInProgress = !inProgress ? 0 : action;
        if (isViewAttached()) {
            view.showProgress(inProgress);
        }
    }

    private void checkActionError(int action, Throwable e) {
        // The error is reported only when a view is attached: NoInternetException gets its own
        // message, and any other error gets the generic sign-in message.
        if (isViewAttached()) {
            setActionState(action, false);
            if (e instanceof NoInternetException) {
                view.showNoInternetConnection();
            } else {
                view.showSignInErrorMessage();
            }
        }
    }

}
