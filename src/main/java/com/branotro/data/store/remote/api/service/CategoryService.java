/*
 * Fetches all categories for one language as a raw Gson array, with the id placed in the URL path.
 */
package com.branotro.data.store.remote.api.service;

import com.google.gson.JsonArray;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Single;

/**
 * Retrofit api methods for categories.
 *
 */
public interface CategoryService {

    @GET("category/{languageId}")
    Single<JsonArray> getAll(@Path("languageId") int languageId);

}
