/*
 * Signs the user in with Facebook and then opens the main screen. onCreate injects the presenter,
 * binds views, starts the presenter loader and registers the Facebook callback; onStart attaches
 * this view and asks the presenter to sign out. A button tap opens the Facebook login, whose
 * result returns through onActivityResult to the callback manager. On success the access token
 * becomes a Firebase credential for the presenter, which answers through showProgress,
 * showSignInErrorMessage or goToMainScreen.
 */
package com.branotro.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.branotro.R;
import com.branotro.common.DialogHelper;
import com.branotro.common.FirebaseAnalyticsHelper;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseActivity;
import com.branotro.domain.dto.SocialCredential;
import com.branotro.domain.dto.User;
import com.branotro.view.main.MainActivity;

import java.util.Arrays;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginView, LoaderManager.LoaderCallbacks<LoginPresenter> {

    /**
     * Id under which the loader manager keeps the presenter loader.
     */
    private static final int LOADER_ID = 101;
    private static final int RC_FACEBOOK_SIGN_IN = 0xface;
    private CallbackManager callbackManager;

    @Inject
    LoginPresenter presenter;

    @BindView(R.id.activity_login_vw_root)
    View vwRoot;
    @BindView(R.id.activity_login_btn_facebook)
    Button btnFacebook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so the presenter field is set before the loader is created with
        // it.
        getViewComponent().inject(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // onCreateLoader hands the injected presenter to PresenterLoader, and onLoadFinished puts
        // the loader's presenter back into the field.
        getSupportLoaderManager().initLoader(LOADER_ID, null, this);
        setupFacebookLogin();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Sign-out is requested on every start, after attaching, so the presenter can show
        // progress on this view.
        presenter.doSignOut();
    }

    @Override
    protected void onStop() {
        // Detaching before super.onStop means presenter callbacks that arrive later skip the view.
        presenter.detachView();
        super.onStop();
    }

    @OnClick(R.id.activity_login_btn_facebook)
    public void onFacebookSignInClick() {
        // Starts the Facebook login with these read permissions; its outcome reaches the callback
        // registered in setupFacebookLogin.
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("public_profile", "email", "pages_show_list", "user_likes"));
    }

    @Override
    public Loader<LoginPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(this, presenter);
    }

    @Override
    public void onLoadFinished(Loader<LoginPresenter> loader, LoginPresenter data) {
        this.presenter = data;
    }

    @Override
    public void onLoaderReset(Loader<LoginPresenter> loader) {
        this.presenter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying RC_FACEBOOK_SIGN_IN go to the Facebook callback manager; results
        // with other codes stop at super.
        if (requestCode == RC_FACEBOOK_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View getRootView() {
        return vwRoot;
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // Each show builds a new dialog; one still shown is dismissed first, so hide leaves
            // none on screen.
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            alertDialog = DialogHelper.getProgressDialog(this, getString(R.string.wait));
            alertDialog.show();
        } else if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void showSignInErrorMessage() {
        Snackbar.make(vwRoot, R.string.sign_in_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void goToMainScreen(User user) {
        // Records the login with the user's name before leaving this screen.
        new FirebaseAnalyticsHelper(this).trackLogin(user.getName());
        ActivityCompat.startActivity(this, new Intent(this, MainActivity.class), null);
        // Finishing removes this activity, so Back on the main screen does not return to login.
        ActivityCompat.finishAfterTransition(this);
    }

    private void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        // The button is shown only after its login callback has been registered.
        btnFacebook.setVisibility(View.VISIBLE);
        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Any permission refused during this login blocks sign-in with a message; for
                // example, declining user_likes alone still stops it.
                if (loginResult.getRecentlyDeniedPermissions().size() > 0) {
                    Snackbar.make(vwRoot, R.string.you_need_to_grant_permissions_to_do_login, Snackbar.LENGTH_SHORT).show();
                } else {
                    presenter.doSignInWithFacebook(new SocialCredential<>(FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken())));
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                if (error instanceof FacebookAuthorizationException) {
                    // On an authorization failure an existing token is cleared by logging out, so
                    // the next attempt starts over; every error still shows the failure message.
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
                Snackbar.make(vwRoot, R.string.sign_in_facebook_fail, Snackbar.LENGTH_SHORT).show();
            }
        });

    }
}
