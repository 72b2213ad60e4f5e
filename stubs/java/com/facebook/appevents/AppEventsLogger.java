// Stand-in for the Facebook SDK class com.facebook.appevents.AppEventsLogger, written from the
// app's calls. It sends nothing; events only go to the log.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Facebook app events.
 */
public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.d("AppEventsLogger", eventName);
    }
}
