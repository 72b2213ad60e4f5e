package com.branotro.data.store.remote.api.service;

import com.google.gson.JsonArray;

import retrofit2.http.GET;

import rx.Single;

/**
 * Retrofit api methods for languages.
 *
 */
public interface LanguageService {

    /**
     * Takes no parameters and returns every language as a raw Gson array.
     */
    @GET("language")
    Single<JsonArray> getAll();

}
