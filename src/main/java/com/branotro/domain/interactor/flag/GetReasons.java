/*
 * Use case that loads the flag reasons for one language. execute converts the language prefix to
 * an id with LanguageHelper.getIdByPrefix and asks FlagRepository.getReasons for a Single list. It
 * subscribes on the subscribeOn scheduler and hands the list to the subscriber on the observeOn
 * scheduler.
 */
package com.branotro.domain.interactor.flag;

import com.branotro.domain.common.LanguageHelper;
import com.branotro.domain.dto.FlagReason;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.FlagRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class GetReasons extends BaseUseCase {

	private FlagRepository flagRepository;

	@Inject
	public GetReasons(SubscribeOn subscribeOn, ObserveOn observeOn, FlagRepository flagRepository) {
		super(subscribeOn, observeOn);
		this.flagRepository = flagRepository;
	}

	public void execute(String languagePrefix, SingleSubscriber<List<FlagReason>> subscriber) {
		// The prefix is converted before the repository call, so the repository only ever receives
		// the numeric id. The resulting Subscription overwrites the inherited field.
		subscription = flagRepository.getReasons(LanguageHelper.getIdByPrefix(languagePrefix))
				.observeOn(observeOn.getScheduler())
				.subscribeOn(subscribeOn.getScheduler())
				.subscribe(subscriber);
	}

}
