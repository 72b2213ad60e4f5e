/*
 * Builds and posts a single system notification telling the user they lost coins for disliking a
 * page. It uses the notification sound, high priority where the API level supports it, and
 * auto-cancel on tap.
 */
package com.branotro.common;

import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.branotro.R;
import com.branotro.domain.common.Constants;

public class NotificationHelper {

    /**
     * Always posts with id 1, so a repeat replaces the earlier notification instead of stacking.
     * The title always shows a loss of DISLIKED_PAGE_COINS coins.
     */
    public static void createDislikedPageNotification(Context activity){

        // The coin count in the title comes from Constants in the domain.common package, not from
        // common.Constants.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(activity)
                        .setSmallIcon(R.drawable.pw_notification)
                        .setContentTitle(activity.getString(R.string.you_lost_x_coins, Constants.DISLIKED_PAGE_COINS))
                        .setContentText(activity.getString(R.string.because_you_have_disliked_a_page))
                        .setAutoCancel(true);
        // Uses the device's default notification sound, not a custom sound.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(alarmSound);

        // Priority is set only on Jelly Bean (API 16) and above; older releases skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        // Any Context can be passed here despite the parameter name, since only getString and
        // getSystemService are used.
        NotificationManager mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(1, mBuilder.build());
    }
}
