/*
 * Fetches app info from the repository as a Single and hands it to the caller's subscriber. The
 * request runs on the subscribe-on scheduler, and results are delivered on the observe-on
 * scheduler.
 */
package com.branotro.domain.interactor.app;

import com.branotro.domain.dto.AppInfo;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.AppRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class GetAppInfo extends BaseUseCase
{
    private AppRepository appRepository;

    @Inject
    public GetAppInfo(SubscribeOn subscribeOn, ObserveOn observeOn, AppRepository appRepository)
    {
        super(subscribeOn, observeOn);
        this.appRepository = appRepository;
    }

    public void execute(SingleSubscriber<AppInfo> subscriber)
    {
        // The order of observeOn and subscribeOn does not change the result: subscribeOn sets
        // where the request starts, and observeOn sets where the subscriber is called.
        subscription = appRepository.getAppInfo()
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
