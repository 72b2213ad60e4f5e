/*
 * Reads the current Facebook user's pages, and a single page's published flag, through the Graph
 * API. Each asynchronous GraphRequest is wrapped in an RxJava Single that completes from the
 * request's callback. Both methods rely on the SDK's current access token: the page list fails
 * early without one, while the published check sends its request regardless. Page JSON is mapped
 * by hand into FacebookPage objects.
 */
package com.branotro.data.store.remote.facebook;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.branotro.data.exception.AccessTokenError;
import com.branotro.domain.dto.FacebookPage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;

import timber.log.Timber;

public class FacebookPageStore {

    @Inject
    public FacebookPageStore() { }

    public Single<List<FacebookPage>> getPagesFromCurrentUser() {
        return Single.create(subscriber -> {

            // Without a token the Single errors with AccessTokenError and no request is sent.
            if (AccessToken.getCurrentAccessToken() == null)
                subscriber.onError(new AccessTokenError());
            else {
                GraphRequest.newGraphPathRequest(

                        AccessToken.getCurrentAccessToken(),

                        "me/accounts?fields=name,is_published",

                        response -> {
                            try {
                                // A null JSON body ends in a plain Exception. A body missing the
                                // data array, or a page missing a field, throws JSONException,
                                // which is logged and passed on as the error for the whole list.
                                if (response.getJSONObject() != null) {
                                    List<FacebookPage> pages = new ArrayList<>();

                                    JSONArray arrData = response.getJSONObject().getJSONArray("data");
                                    // An empty data array skips the loop and succeeds with an
                                    // empty list.
                                    if (arrData.length() > 0) {
                                        JSONObject jsonPage;
                                        FacebookPage page;

                                        for (int i = 0; i < arrData.length(); i++) {
                                            jsonPage = arrData.getJSONObject(i);

                                            page = new FacebookPage();
                                            page.setExternalId(jsonPage.getLong("id"));
                                            page.setName(jsonPage.getString("name"));
                                            // The image URL is built from the page id and the
                                            // current token's string. If the token has been
                                            // cleared by the time the response arrives, the URL is
                                            // left unset.
                                            if (AccessToken.getCurrentAccessToken() != null)
                                                page.setImageUrl("https://graph.facebook.com/" + page.getExternalId() + "/picture?type=large&access_token=" + AccessToken.getCurrentAccessToken().getToken());
                                            page.setPublished(jsonPage.getBoolean("is_published"));
                                            page.setStatus(1);

                                            pages.add(page);
                                        }
                                    }

                                    subscriber.onSuccess(pages);
                                } else {
                                    subscriber.onError(new Exception());
                                }

                            } catch (JSONException e) {
                                Timber.e(e, "getPagesFromCurrentUser: %s", e.getMessage());
                                subscriber.onError(e);
                            }
                        }
                ).executeAsync();

            }
        });
    }

    public Single<Boolean> isPagePublished(long pageId) {
        return Single.create(subscriber -> {

            GraphRequest.newGraphPathRequest(

                    AccessToken.getCurrentAccessToken(),

                    "/" + pageId + "?fields=is_published",

                    response -> {
                        try {
                            // A missing response, a missing body or a JSON failure all yield false
                            // rather than an error, so callers cannot tell an unpublished page
                            // from a failed lookup.
                            if (response != null && response.getJSONObject() != null)
                                subscriber.onSuccess(response.getJSONObject().getBoolean("is_published"));
                            else
                                subscriber.onSuccess(false);
                        } catch (JSONException e) {
                            Timber.e(e, "isPagePublished: %s", e.getMessage());
                            subscriber.onSuccess(false);
                        }
                    }
            ).executeAsync();

        });
    }

}
