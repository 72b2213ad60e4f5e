/*
 * Revokes the app's permissions for the current Facebook user by sending a Graph API DELETE to
 * me/permissions/. The asynchronous request is wrapped in an RxJava Single that succeeds with
 * null.
 */
package com.branotro.data.store.remote.facebook;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import javax.inject.Inject;

import rx.Single;

import timber.log.Timber;

public class FacebookAuthStore {

    @Inject
    public FacebookAuthStore() {
    }

    public Single<Void> signOut() {
        return Single.create(subscriber -> {

            new GraphRequest(

                    AccessToken.getCurrentAccessToken(),

                    "me/permissions/",

                    null,

                    HttpMethod.DELETE,

                    response -> {
                        Timber.i("facebook signOut: successful");
                        // Success is reported whatever the response holds, since the callback does
                        // not inspect it.
                        subscriber.onSuccess(null);
                    }).executeAsync();

        });
    }

}
