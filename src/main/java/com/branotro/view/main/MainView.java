package com.branotro.view.main;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.User;

/**
 * Callbacks MainPresenter uses to drive the main screen and its drawer.
 */
public interface MainView extends BaseView {

    /**
     * Shows the signed-in user in the drawer's header.
     */
    void showUser(User user);

    void showMenuHint();

    /**
     * Receives true when the sign-out starts and false when it ends.
     */
    void showProgress(boolean show);

    void showSignOutErrorMessage();

    void goToLoginScreen();
}
