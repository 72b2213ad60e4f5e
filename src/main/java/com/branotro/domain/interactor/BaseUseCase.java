/*
 * Base for use cases that holds the two schedulers and the current subscription. Subclasses
 * replace the subscription when they run, and callers end it through unsubscribe.
 */
package com.branotro.domain.interactor;

import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public abstract class BaseUseCase
{
    protected final SubscribeOn subscribeOn;
    protected final ObserveOn observeOn;
    /**
     * Starts as an empty subscription so unsubscribe works before any execute call. Only the
     * latest subscription is kept.
     */
    protected Subscription subscription = Subscriptions.empty();

    public BaseUseCase(SubscribeOn subscribeOn, ObserveOn observeOn)
    {
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    public final void unsubscribe()
    {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
