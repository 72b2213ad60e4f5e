/*
 * Callbacks the login presenter uses to show progress, report a failed sign-in and open the main
 * screen.
 */
package com.branotro.view.login;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.User;

public interface LoginView extends BaseView {

    void showProgress(boolean show);

    void showSignInErrorMessage();

    void goToMainScreen(User user);

}
