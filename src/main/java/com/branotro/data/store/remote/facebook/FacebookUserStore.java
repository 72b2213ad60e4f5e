/*
 * Checks, through the Facebook Graph API, whether the Facebook account linked to the current
 * Firebase user likes given pages. The Facebook user id comes from the Firebase user's provider
 * data. Each check sends a "<userId>/likes/<pageId>" graph request with the current access token
 * and treats a non-empty "data" array as liked. A single check resolves to a Boolean. A batch is
 * walked one request at a time, each next request fired from the previous callback, collecting the
 * pages whose "data" comes back empty.
 */
package com.branotro.data.store.remote.facebook;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;

import timber.log.Timber;

public class FacebookUserStore {

    @Inject
    public FacebookUserStore() {}

    /**
     * Resolves false rather than failing when no Facebook id is linked, the response or its JSON
     * is missing, or parsing throws, so subscribers here only receive true or false.
     */
    public Single<Boolean> checkPageIsLiked(long pageId) {
        return Single.create(subscriber -> {
            String facebookUserId = getFacebookUserId();
            // An empty id means the Firebase user has no Facebook provider entry, so no request is
            // sent.
            if (facebookUserId.isEmpty()) {
                subscriber.onSuccess(false);
                return;
            }

            GraphRequest.newGraphPathRequest(
                    AccessToken.getCurrentAccessToken(),
                    facebookUserId + "/likes/" + pageId,
                    response -> {
                        try {
                            if (response != null && response.getJSONObject() != null) {
                                JSONObject graphAnswer = response.getJSONObject();
                                // getJSONArray throws JSONException when "data" is absent, which
                                // lands in the catch below.
                                JSONArray data = graphAnswer.getJSONArray("data");
                                if (data.length() == 0) {
                                    subscriber.onSuccess(false);
                                } else {
                                    subscriber.onSuccess(true);
                                }
                            } else {
                                subscriber.onSuccess(false);
                            }
                        } catch (JSONException e) {
                            Timber.e(e, "checkPageIsLiked: %s", e.getMessage());
                            subscriber.onSuccess(false);
                        }
                    }
            ).executeAsync();
        });
    }

    /**
     * Keys of pages are page ids and values are copied unchanged into the result. Emits null
     * instead of an empty map when pages is empty or no Facebook id is linked.
     */
    public Single<LongSparseArray<Long>> getPagesToRemoveCoins(LongSparseArray<Long> pages) {
        if (pages.size() > 0) {
            String facebookUserId = getFacebookUserId();
            if (!facebookUserId.isEmpty()) {
                // The walk starts at index 0 with a fresh result map that every later step adds
                // to.
                return Single.create(subscriber -> checkDislikedPage(pages, 0, new LongSparseArray<>(), facebookUserId, subscriber));
            }
        }
        return Single.just(null);
    }

    /**
     * Returns the uid of the first provider entry whose provider id matches Facebook's, or an
     * empty string when no user is signed in or none matches.
     */
    @NonNull
    private String getFacebookUserId() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            for (UserInfo profile : firebaseUser.getProviderData()) {
                if (profile.getProviderId().equals(FacebookAuthProvider.PROVIDER_ID)) {
                    return profile.getUid();
                }
            }
        }
        return "";
    }

    // Checks the pages one after another and collects those the user no longer likes.
    private void checkDislikedPage(LongSparseArray<Long> pages, int index, LongSparseArray<Long> dislikedPages,
                                          String facebookUserId, SingleSubscriber<? super LongSparseArray<Long>> subscriber) {
        // Only one request is in flight at a time. For pages {10→5, 20→7} where only page 20
        // returns empty data, the first callback moves on to index 1 and the second emits {20→7}.
        GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                facebookUserId + "/likes/" + pages.keyAt(index),
                response -> {
                    try {
                        if (response != null && response.getJSONObject() != null) {
                            JSONObject graphAnswer = response.getJSONObject();
                            JSONArray data = graphAnswer.getJSONArray("data");
                            if (data.length() == 0) {
                                dislikedPages.put(pages.keyAt(index), pages.valueAt(index));
                            }
                            // index + 1 equal to size marks the last page, so success is emitted
                            // only after every page has been answered.
                            if (pages.size() == (index + 1)) {
                                subscriber.onSuccess(dislikedPages);
                            } else {
                                checkDislikedPage(pages, index + 1, dislikedPages, facebookUserId, subscriber);
                            }
                        }
                    } catch (JSONException e) {
                        Timber.e(e, "checkDislikedPage: %s", e.getMessage());
                        // A parse failure on any page ends the whole batch with an error, and the
                        // pages collected so far are not emitted.
                        subscriber.onError(e);
                    }
                }
        ).executeAsync();
    }

}
