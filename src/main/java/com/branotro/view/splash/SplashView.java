/*
 * Callbacks the splash presenter uses for progress, blocking dialogs and navigation to the next
 * screen.
 */
package com.branotro.view.splash;

import com.branotro.common.base.BaseView;

public interface SplashView extends BaseView {

  void showProgress(boolean show);

  void showUpdateAvailableDialog();

  void showUnderMaintenanceDialog();

  void showErrorToConnectDialog();

  void goToLoginScreen();

  void goToMainScreen();
}
