/*
 * Signs in with a Facebook credential through the auth repository and, only after that emits,
 * registers the user through the user repository, delivering the resulting User to the caller's
 * subscriber. A sign-in error goes straight to the subscriber and registration never runs.
 * Subscription and delivery threads come from the schedulers held by the base class.
 */
package com.branotro.domain.interactor.authentication;

import com.branotro.domain.dto.SocialCredential;
import com.branotro.domain.dto.User;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.AuthRepository;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

public class SignInWithFacebook extends BaseUseCase {

    private AuthRepository authRepository;
    private UserRepository userRepository;

    @Inject
    public SignInWithFacebook(SubscribeOn subscribeOn, ObserveOn observeOn,
                              AuthRepository authRepository, UserRepository userRepository) {
        super(subscribeOn, observeOn);

        this.authRepository = authRepository;
        this.userRepository = userRepository;
    }

    public void execute(SocialCredential socialCredential, SingleSubscriber<User> subscriber) {
        // The resulting Subscription overwrites the inherited field, so a second execute call
        // replaces the reference to the first.
        subscription = authRepository.signInWithFacebook(socialCredential)
                .flatMap(new Func1<Void, Single<? extends User>>() {
                    @Override
                    public Single<? extends User> call(Void aVoid) {
                        return userRepository.register();
                    }
                })
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
