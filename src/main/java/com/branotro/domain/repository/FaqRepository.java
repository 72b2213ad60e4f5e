/*
 * Loads the FAQ entries for one language id as a single emitted list.
 */
package com.branotro.domain.repository;

import com.branotro.domain.dto.Faq;

import java.util.List;

import rx.Single;

public interface FaqRepository {

    Single<List<Faq>> getAll(int languageId);
    
}
