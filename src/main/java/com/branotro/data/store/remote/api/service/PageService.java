/*
 * Declares the Retrofit endpoints for pages: rankings, per-page counters, lookups by user or id,
 * and writes such as creating, liking, skipping and renaming. Reads return raw Gson objects or
 * arrays that callers must map themselves. Calls typed Single<Void> carry no response body and
 * only signal completion or failure.
 */
package com.branotro.data.store.remote.api.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Single;

public interface PageService {

    /**
     * Category filter and pagination travel as query parameters, so language 2, category 5 and
     * page 1 become page/ranking/language/2?categoryId=5&page=1.
     */
    @GET("page/ranking/language/{languageId}")
    Single<JsonArray> getRankingByLikes(@Path("languageId") int languageId, @Query("categoryId") int categoryId,
                                        @Query("page") int page);

    @GET("page/ranking/likers/language/{languageId}")
    Single<JsonArray> getRankingByLikers(@Path("languageId") int languageId, @Query("lastHoursQty") int lastHoursQty,
                                         @Query("page") int page);

    @GET("page/{pageId}/numbers/get")
    Single<JsonObject> getNumbers(@Path("pageId") long pageId);

    @GET("page/user/{userId}")
    Single<JsonArray> getByUser(@Path("userId") long userId, @Query("languageId") int languageId);

    @GET("page/like/{userId}/{languageId}")
    Single<JsonObject> getPageToLike(@Path("userId") long userId, @Path("languageId") int languageId);

    /**
     * Both ids are path segments, so a pageId of 7 and a languageId of 1 request page/7/1.
     */
    @GET("page/{pageId}/{languageId}")
    Single<JsonObject> getById(@Path("pageId") long pageId, @Path("languageId") int languageId);

    @POST("page")
    Single<JsonObject> create(@Body JsonObject page);

    @POST("page/{pageId}/like/add")
    Single<JsonObject> like(@Path("pageId") long pageId, @Body JsonObject like);

    @POST("page/{pageId}/skip/add")
    Single<Void> skip(@Path("pageId") long pageId, @Body JsonObject skip);

    @PUT("page/{pageId}")
    Single<Void> update(@Path("pageId") long pageId, @Body JsonObject page);

    @PUT("page/names/multiple/update")
    Single<Void> updateNames(@Body JsonArray names);

    @PUT("page/change/user/update")
    Single<Void> updateUser(@Body JsonObject user);

}
