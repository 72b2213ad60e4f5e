/*
 * Base class for plain fragments. It dismisses and clears a subclass's alert dialog when the
 * fragment's view is destroyed, and lazily builds a Dagger ViewComponent from the application
 * component. Its BaseView methods show a toast or restart the app through the host activity, and
 * they do nothing while detached.
 */
package com.branotro.common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.branotro.MyApplication;
import com.branotro.R;
import com.branotro.di.component.DaggerViewComponent;
import com.branotro.di.component.ViewComponent;
import com.branotro.view.splash.SplashActivity;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected AlertDialog alertDialog;

    /**
     * The dialog is released with the view, not with the fragment. The fragment instance can
     * outlive its view, for example on the back stack.
     */
    @Override
    public void onDestroyView() {
        if(alertDialog != null){
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroyView();
    }

    private ViewComponent viewComponent;

    /**
     * Requires an attached activity on the first call, because the application component is
     * reached through getActivity().
     */
    public ViewComponent getViewComponent() {
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .appComponent(MyApplication.get(getActivity()).getAppComponent())
                    .build();
        }
        return viewComponent;
    }

    @Override
    public void showNoInternetConnection() {
        Activity activity = getActivity();

        // Skips the toast when the fragment is detached and getActivity() returns null.
        if (activity != null) {
            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void restartApp() {
        Activity activity = getActivity();

        if(activity != null){
            Toast.makeText(activity, R.string.an_error_has_occurred_the_app_will_be_restarted, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(activity, SplashActivity.class);
            // This clears the task and reopens SplashActivity as its only activity, then finishes
            // the host activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finish();
        }
    }
}
