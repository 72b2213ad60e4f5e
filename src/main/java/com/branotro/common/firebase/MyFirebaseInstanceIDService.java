/*
 * Keeps the device's Firebase instance-ID token passed to the PersistToken use case. On creation
 * the service injects its dependencies through a service component built on the application, then
 * stores the current token if one exists. Each later token refresh stores the new token again.
 */
package com.branotro.common.firebase;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.branotro.MyApplication;
import com.branotro.di.component.DaggerServiceComponent;
import com.branotro.di.module.AppModule;
import com.branotro.domain.interactor.user.PersistToken;

import javax.inject.Inject;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Inject
    PersistToken persistToken;

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to run before any token handling, because persistToken stays null until
        // inject(this) fills it.
        DaggerServiceComponent.builder()
                .appModule(new AppModule((MyApplication) getApplication()))
                .build()
                .inject(this);

        String token = FirebaseInstanceId.getInstance().getToken();
        // A token may not exist yet when the service is created, so null or empty tokens are
        // skipped rather than persisted.
        if (!TextUtils.isEmpty(token)) {
            persistToken.execute(token);
        }
    }

    /**
     * Called if InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Unlike onCreate, this path passes the token on without an emptiness check.
        persistToken.execute(refreshedToken);
    }
}
