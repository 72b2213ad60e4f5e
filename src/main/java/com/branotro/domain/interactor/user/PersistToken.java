/*
 * Hands the given token string to the user repository for persisting as a Single with no value. It
 * runs on the shared pair of subscribe-on and observe-on schedulers, and no subscriber is taken
 * from the caller.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class PersistToken extends BaseUseCase {

    private UserRepository userRepository;

    @Inject
    public PersistToken(SubscribeOn subscribeOn, ObserveOn observeOn, UserRepository userRepository) {
        super(subscribeOn, observeOn);
        this.userRepository = userRepository;
    }

    /**
     * The token is forwarded unchanged, with no check here for null or empty values. The
     * subscription is stored in the inherited field and replaced on the next call.
     */
    public void execute(String token) {
        this.subscription = userRepository.persistToken(token)
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(new SingleSubscriber<Void>() {

                    @Override
                    public void onSuccess(Void aVoid) {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }
}
