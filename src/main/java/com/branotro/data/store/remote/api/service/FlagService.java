/*
 * Retrofit calls that post a page flag, yielding no body, and fetch flag reasons with the language
 * id sent as a query parameter.
 */
package com.branotro.data.store.remote.api.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Single;

public interface FlagService {

    @POST("flag/page/add")
    Single<Void> flagPage(@Body JsonObject flag);

    @GET("flag/reasons")
    Single<JsonArray> getReasons(@Query("languageId") int languageId);

}
