/*
 * Retrofit call fetching every FAQ entry for one language, returned unparsed as a Gson array.
 */
package com.branotro.data.store.remote.api.service;

import com.google.gson.JsonArray;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Single;

public interface FaqService {

    @GET("faq/{languageId}")
    Single<JsonArray> getAll(@Path("languageId") int languageId);

}
