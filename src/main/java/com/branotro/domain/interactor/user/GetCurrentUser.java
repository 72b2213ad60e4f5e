/*
 * Loads the current user from the user repository as a Single. The User is delivered to the
 * caller's subscriber on the observe-on scheduler, and the repository call is subscribed on the
 * subscribe-on scheduler.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.dto.User;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class GetCurrentUser extends BaseUseCase {

    private UserRepository userRepository;

    @Inject
    public GetCurrentUser(SubscribeOn subscribeOn, ObserveOn observeOn, UserRepository userRepository) {
        super(subscribeOn, observeOn);
        this.userRepository = userRepository;
    }

    /**
     * Each call overwrites the inherited subscription field with the new subscription, so only the
     * latest one is held there.
     */
    public void execute(SingleSubscriber<User> subscriber) {
        this.subscription = userRepository.getCurrentUser()
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
