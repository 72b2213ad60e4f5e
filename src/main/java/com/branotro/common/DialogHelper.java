package com.branotro.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the app's simple dialogs.
 */
public class DialogHelper {

    /**
     * A spinning progress bar beside the message. It can't be cancelled by Back or an outside
     * touch, so the caller closes it. The dialog is returned unshown: the caller calls show().
     */
    public static AlertDialog getProgressDialog(Context context, String message) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);

        TextView tvwMessage = new TextView(context);
        tvwMessage.setText(message);
        tvwMessage.setPadding(padding, 0, 0, 0);
        layout.addView(tvwMessage);

        return new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(false)
                .create();
    }
}
