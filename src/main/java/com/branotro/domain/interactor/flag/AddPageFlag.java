/*
 * Use case that flags a page with a reason. execute asks FlagRepository.flagPage for a Single,
 * makes the subscription on the subscribeOn scheduler, and delivers the empty result or the error
 * to the caller's subscriber on the observeOn scheduler.
 */
package com.branotro.domain.interactor.flag;

import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.FlagRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class AddPageFlag extends BaseUseCase {

	private FlagRepository flagRepository;

	@Inject
	public AddPageFlag(SubscribeOn subscribeOn, ObserveOn observeOn, FlagRepository flagRepository) {
		super(subscribeOn, observeOn);
		this.flagRepository = flagRepository;
	}

	public void execute(long pageId, int reasonId, SingleSubscriber<Void> subscriber) {
		// Assigning here replaces whatever Subscription the inherited subscription field held
		// before, so only the latest flag request is kept there.
		subscription = flagRepository.flagPage(pageId, reasonId)
				.observeOn(observeOn.getScheduler())
				.subscribeOn(subscribeOn.getScheduler())
				.subscribe(subscriber);
	}

}
