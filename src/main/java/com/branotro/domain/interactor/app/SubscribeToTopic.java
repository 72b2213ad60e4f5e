/*
 * Asks the repository to subscribe to a named topic and runs the request as fire-and-forget.
 * Success and error are both ignored, so callers get no result.
 */
package com.branotro.domain.interactor.app;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.AppRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class SubscribeToTopic extends BaseUseCase
{
    private AppRepository appRepository;

    @Inject
    public SubscribeToTopic(SubscribeOn subscribeOn, ObserveOn observeOn, AppRepository appRepository)
    {
        super(subscribeOn, observeOn);
        this.appRepository = appRepository;
    }

    public void execute(String topic)
    {
        // Each call replaces the stored subscription, so unsubscribe cancels only the most recent
        // request.
        subscription = appRepository.subscribeToTopic(topic)
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(new SingleSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void aVoid)
                    {
                        /* OK */
                    }

                    // Handling the error here keeps RxJava from reporting it as unhandled; a
                    // failure leaves no trace for the caller.
                    @Override
                    public void onError(Throwable error)
                    {
                        /* DO NOTHING */
                    }
                });
    }
}
