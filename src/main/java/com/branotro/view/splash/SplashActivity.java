/*
 * Runs the splash screen: it shows a progress bar while its presenter checks the app's status and
 * the user's session, and then it opens the login or main screen or shows a dialog the user cannot
 * dismiss. The presenter is injected in onCreate and handed to a loader, and onLoadFinished
 * replaces the field with the loader's instance. The activity attaches itself as the presenter's
 * view in onStart, starts the check, and detaches in onStop. The presenter then calls back through
 * the SplashView methods, and every exit path finishes this activity.
 */
package com.branotro.view.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.branotro.R;
import com.branotro.common.Constants;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseActivity;
import com.branotro.view.login.LoginActivity;
import com.branotro.view.main.MainActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity
    implements SplashView,
    LoaderManager.LoaderCallbacks<SplashPresenter> {

  /**
   * Identifies the presenter loader in the support LoaderManager, so it must differ from any other
   * loader id this activity uses.
   */
  private static final int LOADER_ID = 101;

  /**
   * Set by injection, then overwritten in onLoadFinished with the loader's instance and cleared to
   * null in onLoaderReset.
   */
  @Inject SplashPresenter presenter;
  private AppEventsLogger appEventsLogger;

  @BindView(R.id.activity_splash_vw_root) View vwRoot;
  @BindView(R.id.activity_splash_pgb_wait) ProgressBar pgbWait;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to run before initLoader, because onCreateLoader wraps whatever presenter the
    // field holds at that moment.
    getViewComponent().inject(this);

    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);

    // LoaderManager calls onCreateLoader only when no loader with this id exists yet; otherwise it
    // reuses the existing loader and the presenter it carries.
    getSupportLoaderManager().initLoader(LOADER_ID, null, this);

    appEventsLogger = AppEventsLogger.newLogger(this);
  }

  @Override protected void onStart() {
    super.onStart();

    // Attaching before getAppInfo lets callbacks reach this view, since the presenter drops view
    // calls while no view is attached.
    presenter.attachView(this);
    // Runs on every onStart, so returning to a stopped splash screen repeats the whole app-info
    // and session check.
    presenter.getAppInfo();
  }

  @Override protected void onStop() {
    // Detaching before super.onStop keeps the presenter from touching this activity's views once
    // it is stopped.
    presenter.detachView();

    super.onStop();
  }

  /*
  * INTERFACE LoaderCallbacks
  * */
  @Override public Loader<SplashPresenter> onCreateLoader(int id, Bundle args) {
    return new PresenterLoader<>(this, presenter);
  }

  @Override public void onLoadFinished(Loader<SplashPresenter> loader, SplashPresenter data) {
    presenter = data;
  }

  @Override public void onLoaderReset(Loader<SplashPresenter> loader) {
    presenter = null;
  }

  /*
  * INTERFACE SplashView
  * */
  @Override public View getRootView() {
    return vwRoot;
  }

  @Override public void showProgress(boolean show) {
    pgbWait.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void showUpdateAvailableDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Because the dialog is not cancelable, the only ways out are its buttons, and both of them
    // finish the activity.
    builder.setTitle(R.string.update_available)
        .setMessage(R.string.update_description)
        .setCancelable(false)
        .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            finish();
          }
        })
        .setPositiveButton(R.string.go_to_play_store, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            // The store is launched while this activity still exists, and only then is the
            // activity finished.
            goToPlayStore();
            finish();
          }
        });
    alertDialog = builder.create();
    alertDialog.show();

    appEventsLogger.logEvent(Constants.EVENT_LOG_UPDATE_AVAILABLE);
  }

  @Override public void showUnderMaintenanceDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.under_maintenance)
        .setMessage(R.string.maintenance_description)
        .setCancelable(false)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            finish();
          }
        });
    alertDialog = builder.create();
    alertDialog.show();

    appEventsLogger.logEvent(Constants.EVENT_LOG_UNDER_MAINTENANCE);
  }

  @Override public void showErrorToConnectDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Oops").setMessage(R.string.unable_to_connect_to_app_service)
        .setCancelable(false)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            finish();
          }
        });
    alertDialog = builder.create();
    alertDialog.show();
  }

  @Override public void goToLoginScreen() {
    ActivityCompat.startActivity(this, new Intent(this, LoginActivity.class), null);
    // Finishing removes the splash from the back stack, so pressing back on the next screen does
    // not return here.
    ActivityCompat.finishAfterTransition(this);
  }

  @Override public void goToMainScreen() {
    ActivityCompat.startActivity(this, new Intent(this, MainActivity.class), null);
    ActivityCompat.finishAfterTransition(this);
  }

  /**
   * First tries the market URI, which a store app handles; if starting it throws, for example when
   * no app handles that scheme, it opens the web store page instead. The fallback startActivity is
   * not inside a try.
   */
  private void goToPlayStore() {
    try {
      String url = "market://details?id=com.branotro";
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // NEW_TASK opens the store in its own task, apart from this app's task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

      startActivity(intent);
    } catch (Exception e) {
      String url = "https://play.google.com/store/apps/details?id=com.branotro";
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

      startActivity(intent);
    }
  }
}
