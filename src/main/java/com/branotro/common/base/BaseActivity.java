/*
 * Base class for the app's activities. It registers each instance on the default EventBus from its
 * constructor and unregisters it in onDestroy. It builds a Dagger ViewComponent lazily from the
 * application component and wraps the base context through LocaleHelper. It also dismisses a
 * subclass's alert dialog when the activity is destroyed. Through BaseView it offers presenters
 * shared behavior: a no-internet toast, and a restart that clears the task and reopens
 * SplashActivity.
 */
package com.branotro.common.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.branotro.MyApplication;
import com.branotro.R;
import com.branotro.common.LocaleHelper;
import com.branotro.di.component.DaggerViewComponent;
import com.branotro.di.component.ViewComponent;
import com.branotro.domain.common.eventbus.PageLostCoinsEvent;
import com.branotro.view.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private ViewComponent viewComponent;

    /**
     * Subclasses assign this field. onDestroy dismisses it and clears it, so a dialog does not
     * outlive its activity's window.
     */
    protected AlertDialog alertDialog;

    /**
     * Registration happens when the object is constructed, before onCreate, so events can arrive
     * before the views exist.
     */
    public BaseActivity(){
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if(alertDialog != null){
            alertDialog.dismiss();
            alertDialog = null;
        }

        EventBus bus = EventBus.getDefault();
        // Guarded with isRegistered so that unregister is only called for an instance that is
        // still registered.
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }

        super.onDestroy();
    }

    /**
     * Built on the first call and reused after that. MyApplication.get(this) needs the activity to
     * be attached to its application, so this should not be called before onCreate.
     */
    public ViewComponent getViewComponent() {
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .appComponent(MyApplication.get(this).getAppComponent())
                    .build();
        }
        return viewComponent;
    }

    public abstract View getRootView();

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageLostCoinsEvent event) { }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied here, before super, so that resources resolved later, including
        // getString, use the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void showNoInternetConnection() {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void restartApp() {
        Toast.makeText(this, R.string.an_error_has_occurred_the_app_will_be_restarted, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, which leaves
        // SplashActivity as the only screen. finish() then ends this activity too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
