// Stand-in for the Firebase class com.google.firebase.iid.FirebaseInstanceIdService, written from
// the app's calls. Nothing refreshes the token by itself; onTokenRefresh is only called by whoever
// wants to (a test).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service told when the messaging token changes.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
