/*
 * Adds the given reward through the reward repository as a Single with no value. The repository
 * work is subscribed on the subscribe-on scheduler, and the caller's subscriber is notified on the
 * observe-on scheduler.
 */
package com.branotro.domain.interactor.reward;

import com.branotro.domain.dto.Reward;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.RewardRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class AddReward extends BaseUseCase {

    private RewardRepository rewardRepository;

    @Inject
    public AddReward(SubscribeOn subscribeOn, ObserveOn observeOn, RewardRepository rewardRepository) {
        super(subscribeOn, observeOn);
        this.rewardRepository = rewardRepository;
    }

    /**
     * Every call starts a new subscription and writes it to the inherited subscription field,
     * replacing the reference from any earlier call.
     */
    public void execute(Reward reward, SingleSubscriber<Void> subscriber) {
        this.subscription = rewardRepository.add(reward)
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
