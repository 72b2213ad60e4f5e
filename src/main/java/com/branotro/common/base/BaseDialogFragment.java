/*
 * Base class for dialog fragments. It lazily builds a Dagger ViewComponent from the application
 * component and creates a plain Dialog with the title bar removed. It implements BaseView's toast
 * and restart behavior through the host activity, and each of those skips its work when the
 * fragment is not attached.
 */
package com.branotro.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.Toast;

import com.branotro.MyApplication;
import com.branotro.R;
import com.branotro.di.component.DaggerViewComponent;
import com.branotro.di.component.ViewComponent;
import com.branotro.view.splash.SplashActivity;

public abstract class BaseDialogFragment extends DialogFragment implements BaseView {

    private ViewComponent viewComponent;

    /**
     * Lazily created and then reused. getActivity() must be non-null on the first call, so call
     * this only after the fragment is attached.
     */
    public ViewComponent getViewComponent() {
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .appComponent(MyApplication.get(getActivity()).getAppComponent())
                    .build();
        }
        return viewComponent;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestWindowFeature must run before the dialog's content is set, which is why it
        // happens here when the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void showNoInternetConnection() {
        Activity activity = getActivity();
        // getActivity() is null once the fragment is detached, for example when a late callback
        // arrives after dismissal. In that case no toast is shown.
        if (activity != null) {
            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void restartApp() {
        Activity activity = getActivity();

        if (activity != null) {
            Toast.makeText(activity, R.string.an_error_has_occurred_the_app_will_be_restarted, Toast.LENGTH_SHORT).show();

            // The flags clear the whole task and start SplashActivity fresh. The host activity is
            // then finished rather than the fragment.
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finish();
        }
    }
}
