/*
 * Saves the given set of interest ids through the user repository as a Single with no value. The
 * caller's subscriber is notified on the observe-on scheduler, and the repository call is
 * subscribed on the subscribe-on scheduler.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import java.util.Set;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class SaveUserInterests extends BaseUseCase {

    private UserRepository userRepository;

    @Inject
    public SaveUserInterests(SubscribeOn subscribeOn, ObserveOn observeOn, UserRepository userRepository) {
        super(subscribeOn, observeOn);
        this.userRepository = userRepository;
    }

    /**
     * The set is passed to the repository as it stands. Each call replaces the subscription held
     * in the inherited field with its own.
     */
    public void execute(Set<Integer> interestsIds, SingleSubscriber<Void> subscriber) {
        this.subscription = userRepository.saveInterests(interestsIds)
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
