package com.branotro.domain.interactor.page;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class LikePage extends BaseUseCase {

    private PageRepository pageRepository;

    @Inject
    public LikePage(SubscribeOn subscribeOn, ObserveOn observeOn, PageRepository pageRepository) {
        super(subscribeOn, observeOn);

        this.pageRepository = pageRepository;
    }

    /**
     * The repository call runs on the subscribeOn scheduler and results arrive on the observeOn
     * scheduler. A second call overwrites the stored subscription reference.
     */
    public void execute(long pageLikedId, long pageLikeId, SingleSubscriber<Void> subscriber) {
        this.subscription = pageRepository.like(pageLikedId, pageLikeId)
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
