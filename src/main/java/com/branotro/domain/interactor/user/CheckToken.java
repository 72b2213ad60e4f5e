/*
 * Starts the user repository's token check as a Single with no value, using the same subscribe-on
 * and observe-on scheduler pair as the other use cases. It takes no subscriber from the caller.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class CheckToken extends BaseUseCase {

    private UserRepository userRepository;

    @Inject
    public CheckToken(SubscribeOn subscribeOn, ObserveOn observeOn, UserRepository userRepository) {
        super(subscribeOn, observeOn);
        this.userRepository = userRepository;
    }

    public void execute() {
        // The subscription is stored in the inherited field, and a later call replaces it.
        this.subscription = userRepository.checkToken()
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
