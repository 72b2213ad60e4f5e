/*
 * Fetches the full list of languages, with no filter, as one Single.
 */
package com.branotro.domain.repository;

import com.branotro.domain.dto.Language;

import java.util.List;

import rx.Single;

public interface LanguageRepository {

    Single<List<Language>> getAll();

}
