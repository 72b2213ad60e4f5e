/*
 * Keeps a signed-in Firebase account, a remote user service and a locally cached session user in
 * step. Each network-backed method checks connectivity when its Single is built and returns an
 * error Single when offline. Otherwise it calls the user service, parses the JSON reply into a
 * User and stores it through the session repository. Session recovery, registration and
 * current-user lookup all chain into getInterests, which needs the session user already stored
 * because it reads that user's id and authorization. Device tokens and hint flags live in
 * preferences, and a saved token is sent later by checkToken and cleared only after the upload
 * succeeds.
 */
package com.branotro.data.repository;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.local.PreferencesHelper;
import com.branotro.data.store.remote.api.ServiceGenerator;
import com.branotro.data.store.remote.api.service.UserService;
import com.branotro.domain.common.Constants;
import com.branotro.domain.dto.User;
import com.branotro.domain.repository.UserRepository;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Single;

import timber.log.Timber;

public class UserDataRepository extends DataRepository implements UserRepository {

    private final NetworkManager networkManager;
    private final ServiceGenerator serviceGenerator;
    private final SessionDataRepository sessionDataRepository;
    private final PreferencesHelper preferencesHelper;

    @Inject
    public UserDataRepository(NetworkManager networkManager, ServiceGenerator serviceGenerator,
                              SessionDataRepository sessionDataRepository, PreferencesHelper preferencesHelper) {
        this.networkManager = networkManager;
        this.serviceGenerator = serviceGenerator;
        this.sessionDataRepository = sessionDataRepository;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public Single<Boolean> recoverSession() {
        if (networkManager.isNetworkAvailable()) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            // With no signed-in Firebase account there is nothing to recover, so the result is
            // false rather than an error.
            if (firebaseUser == null) {
                return Single.just(false);
            } else {
                // The user must be stored in the map step before getInterests runs, because
                // getInterests builds an authenticated service from the stored user and reads its
                // id.
                return getService(false).getByUid(firebaseUser.getUid())
                        .map(jsonObj -> {
                            User user = parseFromJson(jsonObj);
                            // The reply JSON does not set the uid, so it is copied from the
                            // Firebase account.
                            user.setUid(firebaseUser.getUid());
                            sessionDataRepository.persistUser(user);
                            return true;
                        })
                        .flatMap(result -> getInterests())
                        .map(result -> true);
            }
        } else {
            return getNoInternetError();
        }
    }

    @Override
    public Single<User> register() {
        if (networkManager.isNetworkAvailable()) {
            // The registration payload comes from the Firebase profile, so a Firebase sign-in must
            // already have happened.
            final User regUser = parseFromFirebaseUser();
            JsonObject json = new JsonObject();
            json.addProperty("uid", regUser.getUid());
            json.addProperty("name", regUser.getName());
            json.addProperty("email", regUser.getEmail());
            json.addProperty("photoUrl", regUser.getPhotoUrl());
            return getService(false).register(json)
                    .map(jsonObj -> {
                        User user = parseFromJson(jsonObj);
                        user.setUid(regUser.getUid());
                        sessionDataRepository.persistUser(user);
                        return user;
                    })
                    .flatMap(result -> getInterests())
                    .map(result -> sessionDataRepository.getUser());
        } else {
            return getNoInternetError();
        }
    }

    @Override
    public Single<Void> updateLastAccess() {
        if (networkManager.isNetworkAvailable()) {
            JsonObject json = new JsonObject();
            json.addProperty("appVersion", 25);
            // This call is authenticated and reads the id of the stored session user, so a session
            // must exist.
            return getService(true).updateLastAccess(sessionDataRepository.getUser().getUserId(), json);
        } else {
            return getNoInternetError();
        }
    }

    @Override
    public Single<Void> persistToken(final String token) {
        // The preference write happens on subscription, not when persistToken is called, and
        // success is signalled with null.
        return Single.create(s -> {
            preferencesHelper.putString(Constants.PREF_KEY_DEVICE_TOKEN, token);
            Timber.i("persistToken: success");
            s.onSuccess(null);
        });
    }

    @Override
    public Single<Void> checkToken() {
        // For example, a stored token "abc" is sent through updateDeviceToken and its key is
        // removed only on success, so a failed upload keeps it for the next call; an empty or
        // missing token completes with null and makes no network call.
        final String persistedToken = preferencesHelper.getString(Constants.PREF_KEY_DEVICE_TOKEN);
        return !TextUtils.isEmpty(persistedToken) ?
                updateDeviceToken(persistedToken)
                        .doOnSuccess(s -> {
                            Timber.i("saved token: success");
                            preferencesHelper.remove(Constants.PREF_KEY_DEVICE_TOKEN);
                        })
                : Single.just(null);
    }

    @Override
    public Single<Void> updateDeviceToken(String token) {
        if (networkManager.isNetworkAvailable()) {
            JsonObject json = new JsonObject();
            json.addProperty("deviceToken", token);
            return getService(true).updateDeviceToken(sessionDataRepository.getUser().getUserId(), json);
        } else {
            return getNoInternetError();
        }
    }

    @Override
    public Single<Boolean> checkSawHint(String hintPrefKey) {
        // Returns the earlier state and marks the hint as seen, so the first call for a key yields
        // false and every later call yields true.
        final boolean sawHint = preferencesHelper.getBoolean(hintPrefKey);
        if (!sawHint) {
            preferencesHelper.putBoolean(hintPrefKey, true);
        }
        return Single.just(sawHint);
    }

    @Override
    public Single<User> getCurrentUser() {
        if (networkManager.isNetworkAvailable()) {
            User user = sessionDataRepository.getUser();
            if (user != null) {
                // A cached user with a non-empty interest set is returned without a service call,
                // though the connectivity check above still applies.
                if (user.getInterests() != null && !user.getInterests().isEmpty()) {
                    return Single.just(user);
                } else {
                    // Single.just(user) only starts the chain; its value is discarded, and the
                    // interests are fetched and stored before the stored user is re-read.
                    return Single.just(user)
                            .flatMap(result -> getInterests())
                            .map(result -> sessionDataRepository.getUser());
                }
            } else {
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                if (firebaseUser != null) {
                    // Same flow as recoverSession, but it emits the stored user instead of true.
                    return getService(false).getByUid(firebaseUser.getUid())
                            .map(jsonObject -> {
                                User tempUser = parseFromJson(jsonObject);
                                tempUser.setUid(firebaseUser.getUid());
                                sessionDataRepository.persistUser(tempUser);
                                return tempUser;
                            })
                            .flatMap(result -> getInterests())
                            .map(result -> sessionDataRepository.getUser());
                } else {
                    return getNoUserLoggedInError();
                }
            }
        } else {
            return getNoInternetError();
        }
    }

    @Override
    public Single<Set<Integer>> getInterests() {
        if (networkManager.isNetworkAvailable()) {
            return getService(true).getInterests(sessionDataRepository.getUser().getUserId())
                    .map(jsonArray -> {
                        Set<Integer> interests = new HashSet<>();
                        // Each element is read as an int, and repeats collapse in the set, so
                        // [3,5,3] becomes {3,5}.
                        for (JsonElement interest : jsonArray) {
                            interests.add(interest.getAsInt());
                        }
                        // Stored before emitting, so callers that re-read the session user see the
                        // new interests.
                        persistInterests(interests);
                        return interests;
                    });
        } else {
            return getNoInternetError();
        }
    }

    @Override
    public Single<Void> saveInterests(Set<Integer> interests) {
        if (networkManager.isNetworkAvailable()) {
            JsonArray jsonInterests = new JsonArray();
            for (int id : interests) {
                jsonInterests.add(id);
            }
            return getService(true).saveInterests(sessionDataRepository.getUser().getUserId(), jsonInterests)
                    .doOnSuccess(aVoid -> persistInterests(interests));
        } else {
            return getNoInternetError();
        }
    }

    private UserService getService(boolean isAuthenticate) {
        // The true branch derives authorization from the stored session user, and the false branch
        // serves calls made before a session exists.
        return isAuthenticate ?
                serviceGenerator.getService(UserService.class,
                        ServiceGenerator.getAuthorization(sessionDataRepository.getUser())) :
                serviceGenerator.getService(UserService.class,
                        ServiceGenerator.getAuthorization());
    }

    /**
     * Returns null when no Firebase user is signed in, and leaves the photo URL unset when the
     * profile has none.
     */
    private User parseFromFirebaseUser() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        User user = null;
        if (firebaseUser != null) {
            user = new User();
            user.setUid(firebaseUser.getUid());
            user.setName(firebaseUser.getDisplayName());
            user.setEmail(firebaseUser.getEmail());
            Uri uri = firebaseUser.getPhotoUrl();
            if (uri != null) {
                user.setPhotoUrl(uri.toString());
            }
        }
        return user;
    }

    private User parseFromJson(JsonObject jsonUser) {
        User user = new User();
        // Gson returns null for a missing member, so a reply without one of these capitalized keys
        // throws inside the caller's map and fails the Single.
        user.setUserId(jsonUser.get("UserId").getAsLong());
        user.setName(jsonUser.get("Name").getAsString());
        user.setEmail(jsonUser.get("Email").getAsString());
        // The photo URL does not come from the server reply; it is built from the current Facebook
        // access token.
        user.setPhotoUrl("https://graph.facebook.com/me/picture?type=normal&access_token=" +
                AccessToken.getCurrentAccessToken().getToken());
        // The server reports an Active flag, and User stores its inverse.
        user.setInactive(!jsonUser.get("Active").getAsBoolean());
        return user;
    }

    /**
     * Read-modify-write on the stored session user, which must already exist; the whole user is
     * saved again with the new interest set.
     */
    private void persistInterests(Set<Integer> interests) {
        User user = sessionDataRepository.getUser();
        user.setInterests(interests);
        sessionDataRepository.persistUser(user);
    }

}
