/*
 * Loads all categories for a language: the caller's prefix becomes an id via LanguageHelper, the
 * category repository is queried with it, and the list reaches the subscriber on the observe
 * scheduler.
 */
package com.branotro.domain.interactor.category;

import com.branotro.domain.common.LanguageHelper;
import com.branotro.domain.dto.Category;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.CategoryRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class GetAllCategories extends BaseUseCase {

    private CategoryRepository categoryRepository;

    @Inject
    public GetAllCategories(SubscribeOn subscribeOn, ObserveOn observeOn, CategoryRepository categoryRepository) {
        super(subscribeOn, observeOn);

        this.categoryRepository = categoryRepository;
    }

    public void execute(String languagePrefix, SingleSubscriber<List<Category>> subscriber) {
        // The prefix-to-id lookup runs on the caller's thread when execute is called, before the
        // Single exists, so the subscribe scheduler does not cover it.
        subscription = categoryRepository.getAll(LanguageHelper.getIdByPrefix(languagePrefix))
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }

}
