/*
 * Fetches the user's interests from the user repository as a Single set of integers. The set is
 * delivered to the caller's subscriber on the observe-on scheduler, and the subscription is made
 * on the subscribe-on scheduler.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import java.util.Set;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class GetUserInterests extends BaseUseCase {

    private UserRepository userRepository;

    @Inject
    public GetUserInterests(SubscribeOn subscribeOn, ObserveOn observeOn, UserRepository userRepository) {
        super(subscribeOn, observeOn);
        this.userRepository = userRepository;
    }

    /**
     * The subscriber receives the set exactly as the repository emits it. The new subscription
     * replaces whatever the inherited field held before.
     */
    public void execute(SingleSubscriber<Set<Integer>> subscriber) {
        this.subscription = userRepository.getInterests()
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
