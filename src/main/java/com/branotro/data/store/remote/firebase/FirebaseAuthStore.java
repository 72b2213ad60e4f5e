/*
 * Adapts Firebase Authentication sign-in and sign-out into RxJava Singles that emit null on
 * success. Sign-in unwraps the social credential into a Firebase AuthCredential and reports the
 * task's outcome. Sign-out runs synchronously and then succeeds. Both use the FirebaseAuth
 * instance held in the field.
 */
package com.branotro.data.store.remote.firebase;

import android.support.annotation.NonNull;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.branotro.domain.dto.SocialCredential;

import javax.inject.Inject;

import rx.Single;

import timber.log.Timber;

public class FirebaseAuthStore {

    /**
     * Fetched once when the store is built and shared by both methods.
     */
    private FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

    @Inject
    public FirebaseAuthStore() {
    }

    public Single<Void> signInWithSocialProvider(@NonNull SocialCredential socialCredential) {
        return Single.create(subscriber -> {
            // The cast throws ClassCastException inside create when the held credential is not a
            // Firebase AuthCredential.
            firebaseAuth.signInWithCredential((AuthCredential) socialCredential.getAuthCredential())
                    .addOnCompleteListener(task -> {
                        // Results that arrive after the subscriber has unsubscribed are dropped,
                        // so nothing is delivered to a disposed subscriber.
                        if(!subscriber.isUnsubscribed()) {
                            Timber.i("signInWithSocialProvider: %s", task.isSuccessful());
                            if(task.isSuccessful()) {
                                subscriber.onSuccess(null);
                            } else {
                                subscriber.onError(task.getException());
                            }
                        }
                    });
        });
    }

    public Single<Void> signOut() {
        return Single.create(subscriber -> {
            firebaseAuth.signOut();
            Timber.i("firebase signOut: successful");
            subscriber.onSuccess(null);
        });
    }
}
