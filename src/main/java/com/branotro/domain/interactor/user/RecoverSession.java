/*
 * Asks the user repository to recover a session and passes the Boolean outcome to the caller's
 * subscriber. Delivery happens on the observe-on scheduler, and the subscription is made on the
 * subscribe-on scheduler.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class RecoverSession extends BaseUseCase {

    private UserRepository userRepository;

    @Inject
    public RecoverSession(SubscribeOn subscribeOn, ObserveOn observeOn, UserRepository userRepository) {
        super(subscribeOn, observeOn);
        this.userRepository = userRepository;
    }

    /**
     * The latest subscription replaces the previous one in the inherited field.
     */
    public void execute(SingleSubscriber<Boolean> subscriber) {
        this.subscription = userRepository.recoverSession()
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
