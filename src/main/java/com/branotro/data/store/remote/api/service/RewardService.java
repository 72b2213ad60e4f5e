/*
 * Posts a reward body and returns the server's JSON reply unparsed as a Gson object.
 */
package com.branotro.data.store.remote.api.service;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Single;

public interface RewardService {

    @POST("reward")
    Single<JsonObject> add(@Body JsonObject reward);

}
