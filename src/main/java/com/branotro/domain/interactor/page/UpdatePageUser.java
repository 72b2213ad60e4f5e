package com.branotro.domain.interactor.page;

import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class UpdatePageUser extends BaseUseCase {

    private PageRepository repository;

    @Inject
    public UpdatePageUser(SubscribeOn subscribeOn, ObserveOn observeOn, PageRepository repository) {
        super(subscribeOn, observeOn);
        this.repository = repository;
    }

    /**
     * Unlike SavePage, this makes no status check and always calls updateUser. Results arrive on
     * the observeOn scheduler, and a repeat call replaces the stored subscription.
     */
    public void execute(FacebookPage page, int languageId, Category category, SingleSubscriber<Void> subscriber) {
        this.subscription = repository.updateUser(page, languageId, category)
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
