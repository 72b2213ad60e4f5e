/*
 * Signs out through the auth repository on the subscribe scheduler and reports completion or
 * failure to a SingleSubscriber of Void on the observe scheduler.
 */
package com.branotro.domain.interactor.authentication;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.AuthRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class SignOut extends BaseUseCase {

    private AuthRepository authRepository;

    @Inject
    public SignOut(SubscribeOn subscribeOn, ObserveOn observeOn, AuthRepository authRepository) {
        super(subscribeOn, observeOn);

        this.authRepository = authRepository;
    }

    public void execute(SingleSubscriber<Void> subscriber) {
        // Storing the Subscription in the inherited field replaces any earlier one from a previous
        // call.
        subscription = authRepository.signOut()
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }

}
