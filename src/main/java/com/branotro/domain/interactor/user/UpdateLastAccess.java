/*
 * Use case that asks the UserRepository to record the user's last access, running that call on the
 * SubscribeOn scheduler and delivering its result on the ObserveOn scheduler.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class UpdateLastAccess extends BaseUseCase {

    @Inject
    public UpdateLastAccess(SubscribeOn subscribeOn, ObserveOn observeOn, UserRepository userRepository) {
        super(subscribeOn, observeOn);
        this.userRepository = userRepository;
    }

    private UserRepository userRepository;

    public void execute() {
        // The Single is kept in the inherited subscription field; both callbacks have empty
        // bodies, so execute reports neither success nor failure to its caller.
        subscription = userRepository.updateLastAccess()
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(new SingleSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void value) { }

                    @Override
                    public void onError(Throwable error) { }
                });
    }

}
