package com.branotro.domain.interactor.page;

import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class SavePage extends BaseUseCase {

    private PageRepository repository;

    @Inject
    public SavePage(SubscribeOn subscribeOn, ObserveOn observeOn, PageRepository repository) {
        super(subscribeOn, observeOn);
        this.repository = repository;
    }

    /**
     * Only one of the two repository calls is subscribed. Its subscription replaces the stored
     * one, and results arrive on the observeOn scheduler.
     */
    public void execute(FacebookPage page, int languageId, Category category, SingleSubscriber<FacebookPage> subscriber) {
        // Status 1 goes to create and every other status value goes to update. A null page throws
        // NullPointerException here, before anything is subscribed.
        if (page.getStatus() == 1) {
            this.subscription = repository.create(page, languageId, category)
                    .observeOn(observeOn.getScheduler())
                    .subscribeOn(subscribeOn.getScheduler())
                    .subscribe(subscriber);
        } else {
            this.subscription = repository.update(page, languageId, category)
                    .observeOn(observeOn.getScheduler())
                    .subscribeOn(subscribeOn.getScheduler())
                    .subscribe(subscriber);
        }
    }
}
