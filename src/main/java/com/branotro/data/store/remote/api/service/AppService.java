package com.branotro.data.store.remote.api.service;

import com.google.gson.JsonObject;

import retrofit2.http.GET;

import rx.Single;

/**
 * Retrofit api methods for application information.
 *
 */
public interface AppService {

    /**
     * The result is left as an untyped Gson object, so parsing happens in the caller.
     */
    @GET("appInfo")
    Single<JsonObject> getAppInfo();

}
