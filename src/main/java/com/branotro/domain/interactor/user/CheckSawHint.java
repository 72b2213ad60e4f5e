/*
 * Asks the user repository whether the hint named by the given key has been seen. The Boolean
 * answer is delivered to the caller's subscriber on the observe-on scheduler, while the
 * subscription runs on the subscribe-on scheduler.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class CheckSawHint extends BaseUseCase {

    private UserRepository userRepository;

    @Inject
    public CheckSawHint(SubscribeOn subscribeOn, ObserveOn observeOn, UserRepository userRepository) {
        super(subscribeOn, observeOn);
        this.userRepository = userRepository;
    }

    /**
     * The key is passed to the repository unchanged. Each call stores its new subscription in the
     * inherited field.
     */
    public void execute(String hintKey, SingleSubscriber<Boolean> subscriber) {
        this.subscription = userRepository.checkSawHint(hintKey)
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
