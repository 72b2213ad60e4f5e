/*
 * Wraps a Firebase Cloud Messaging topic subscription in an RxJava Single that emits null once the
 * subscribe call returns and errors if it throws.
 */
package com.branotro.data.store.remote.firebase;

import android.support.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import rx.Single;

import timber.log.Timber;

public class FirebaseAppStore {

    @Inject
    public FirebaseAppStore() {
    }

    public Single<Void> subscribeToTopic(@NonNull String topic) {
        return Single.create(subscriber -> {
            try {
                // Success is signalled as soon as this call returns without throwing, without
                // waiting for any later result.
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
                Timber.i("subscribeToTopic %s - success", topic);
                subscriber.onSuccess(null);
            } catch (Exception e) {
                Timber.e(e, "subscribeToTopic: %s", e.getMessage());
                subscriber.onError(e);
            }
        });
    }

}
