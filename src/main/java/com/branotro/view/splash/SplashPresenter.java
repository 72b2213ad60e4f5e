/*
 * Drives the startup decision. It fetches app info and then shows the maintenance dialog, shows
 * the update dialog, or goes on to recover the session, which picks the main or login screen.
 * actionInProgress records which request is running, so a view that attaches mid-request gets its
 * progress bar back through onViewAttached. onDestroyed unsubscribes all three interactors.
 */
package com.branotro.view.splash;

import com.branotro.common.Constants;
import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.dto.AppInfo;
import com.branotro.domain.interactor.app.GetAppInfo;
import com.branotro.domain.interactor.app.SubscribeToTopic;
import com.branotro.domain.interactor.user.RecoverSession;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

public class SplashPresenter extends BasePresenter<SplashView> {

  /**
   * Both codes are nonzero because actionInProgress uses 0 to mean that nothing is running.
   */
  private final int ACTION_GET_APP_INFO = 1;
  private final int ACTION_RECOVER_SESSION = 2;

  private final GetAppInfo getAppInfo;
  private final RecoverSession recoverSession;
  private final SubscribeToTopic subscribeToTopic;

  private int actionInProgress;

  @Inject public SplashPresenter(GetAppInfo getAppInfo, RecoverSession recoverSession,
      SubscribeToTopic subscribeToTopic) {
    this.getAppInfo = getAppInfo;
    this.recoverSession = recoverSession;
    this.subscribeToTopic = subscribeToTopic;
  }

  public void getAppInfo() {
    setActionState(ACTION_GET_APP_INFO, true);
    getAppInfo.execute(new SingleSubscriber<AppInfo>() {
      @Override public void onSuccess(AppInfo appInfo) {
        // State is cleared even when no view is attached, so a later attach will not show progress
        // for a request that has finished.
        setActionState(ACTION_GET_APP_INFO, false);

        if (isViewAttached()) {
          if (appInfo.isUnderMaintenance()) {
            view.showUnderMaintenanceDialog();
          } else if (appInfo.getLatestVersion() > 25) {
            view.showUpdateAvailableDialog();
          } else {
            checkUserSession();
          }
        }
      }

      @Override public void onError(Throwable error) {
        Timber.e(error, "getAppInfo: %s", error.getMessage());
        checkActionError(ACTION_GET_APP_INFO, error);
      }
    });
  }

  @Override protected void onViewAttached() {
    // For example, if the view detached during session recovery, actionInProgress is still 2 and
    // reattaching shows the progress bar again.
    if (actionInProgress > 0) {
      setActionState(actionInProgress, true);
    }
  }

  @Override public void onDestroyed() {
    getAppInfo.unsubscribe();
    recoverSession.unsubscribe();
    subscribeToTopic.unsubscribe();
  }

  private void setActionState(int action, boolean inProgress) {
    // Only the most recent action is tracked: calling setActionState(2, true) stores 2, and
    // setActionState(2, false) stores 0.
    actionInProgress = inProgress ? action : 0;

    if (isViewAttached()) {
      switch (action) {
        case ACTION_GET_APP_INFO:
        case ACTION_RECOVER_SESSION:
          view.showProgress(inProgress);
          break;
      }
    }
  }

  /**
   * A NoInternetException is reported the same way for either action. Other errors show the
   * connect dialog for app info, or fall back to the login screen for session recovery.
   */
  private void checkActionError(int action, Throwable e) {
    if (isViewAttached()) {
      setActionState(action, false);

      if (e instanceof NoInternetException) {
        view.showNoInternetConnection();
      } else {
        switch (action) {
          case ACTION_GET_APP_INFO:
            view.showErrorToConnectDialog();
            break;
          case ACTION_RECOVER_SESSION:
            view.goToLoginScreen();
            break;
        }
      }
    }
  }

  /*
  * AUXILIARY METHODS
  * */
  private void checkUserSession() {
    setActionState(ACTION_RECOVER_SESSION, true);

    // Starts without a subscriber, so its result and errors are not seen here.
    subscribeToTopic.execute(Constants.NOTIFICATION_TOPIC_NEWS);

    recoverSession.execute(new SingleSubscriber<Boolean>() {
      @Override public void onSuccess(Boolean successful) {
        setActionState(ACTION_RECOVER_SESSION, false);

        if (isViewAttached()) {
          if (successful) {
            view.goToMainScreen();
          } else {
            view.goToLoginScreen();
          }
        }
      }

      @Override public void onError(Throwable error) {
        Timber.e(error, "checkUserSession: %s", error.getMessage());
        checkActionError(ACTION_RECOVER_SESSION, error);
      }
    });
  }
}
