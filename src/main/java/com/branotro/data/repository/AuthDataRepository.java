/*
 * Handles sign-in and sign-out for the domain layer. Facebook sign-in is delegated to the Firebase
 * auth store with the social credential, but only once the network manager reports connectivity;
 * otherwise a NoInternetException error Single is returned. Sign-out runs the Firebase and
 * Facebook sign-outs together and clears the shared session.
 */
package com.branotro.data.repository;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.remote.facebook.FacebookAuthStore;
import com.branotro.data.store.remote.firebase.FirebaseAuthStore;
import com.branotro.domain.dto.SocialCredential;
import com.branotro.domain.repository.AuthRepository;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Func2;

public class AuthDataRepository extends DataRepository implements AuthRepository {

    private final NetworkManager networkManager;
    private final FirebaseAuthStore firebaseAuthStore;
    private final FacebookAuthStore facebookAuthStore;
    private final SessionDataRepository sessionDataRepository;

    @Inject
    public AuthDataRepository(NetworkManager networkManager,
                              FirebaseAuthStore firebaseAuthStore,
                              FacebookAuthStore facebookAuthStore,
                              SessionDataRepository sessionDataRepository) {

        this.networkManager = networkManager;
        this.firebaseAuthStore = firebaseAuthStore;
        this.facebookAuthStore = facebookAuthStore;
        this.sessionDataRepository = sessionDataRepository;
    }

    @Override
    public Single<Void> signInWithFacebook(SocialCredential socialCredential) {
        if (networkManager.isNetworkAvailable()) {
            return firebaseAuthStore.signInWithSocialProvider(socialCredential);
        } else {
            return getNoInternetError();
        }
    }

    @Override
    public Single<Void> signOut() {
        // zip waits for both sign-outs to succeed before it resets the session. If either one
        // fails, the zipped Single fails, reset is never called, and the session data stays in
        // place.
        return Single.zip(firebaseAuthStore.signOut(),
                facebookAuthStore.signOut(), new Func2<Void, Void, Void>() {
                    @Override
                    public Void call(Void aVoid, Void aVoid2) {
                        sessionDataRepository.reset();
                        // Null is the only value a Void result can carry.
                        return null;
                    }
                });
    }
}
