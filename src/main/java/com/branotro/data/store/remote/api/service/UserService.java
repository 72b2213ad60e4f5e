/*
 * Retrofit endpoints for user accounts: lookup by a string uId, registration, and updates to
 * interests, device token and last access keyed by a numeric userId.
 */
package com.branotro.data.store.remote.api.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Single;

public interface UserService {

    /**
     * Looks a user up by the String uId; the other id-keyed calls use the numeric userId instead.
     */
    @GET("user/{uId}")
    Single<JsonObject> getByUid(@Path("uId") String uId);

    @GET("user/{userId}/interests")
    Single<JsonArray> getInterests(@Path("userId") long userId);

    @PUT("user/{userId}/interests/save")
    Single<Void> saveInterests(@Path("userId") long userId, @Body JsonArray interests);

    @POST("user")
    Single<JsonObject> register(@Body JsonObject user);

    @PUT("user/{userId}/deviceToken")
    Single<Void> updateDeviceToken(@Path("userId") long userId, @Body JsonObject user);

    @PUT("user/{userId}/lastAccess")
    Single<Void> updateLastAccess(@Path("userId") long userId, @Body JsonObject user);

}
