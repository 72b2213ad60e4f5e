package com.branotro.domain.interactor.page;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class SkipPage extends BaseUseCase {

    private PageRepository pageRepository;

    @Inject
    public SkipPage(SubscribeOn subscribeOn, ObserveOn observeOn, PageRepository pageRepository) {
        super(subscribeOn, observeOn);

        this.pageRepository = pageRepository;
    }

    /**
     * The skip runs on the subscribeOn scheduler and its completion arrives on the observeOn
     * scheduler. Calling again overwrites the stored subscription reference.
     */
    public void execute(long pageSkippedId, SingleSubscriber<Void> subscriber) {
        this.subscription = pageRepository.skip(pageSkippedId)
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
