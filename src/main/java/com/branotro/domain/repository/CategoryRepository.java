/*
 * Loads every category for one language id, emitted once as a Single list.
 */
package com.branotro.domain.repository;

import com.branotro.domain.dto.Category;

import java.util.List;

import rx.Single;

public interface CategoryRepository {

    Single<List<Category>> getAll(int languageId);
    
}
