/*
 * Use case that fetches one page to like for a language. execute maps the language prefix to an id
 * through LanguageHelper.getIdByPrefix and asks PageRepository.getPageToLike for a Single page. It
 * subscribes on the subscribeOn scheduler and delivers the page on the observeOn scheduler.
 */
package com.branotro.domain.interactor.page;

import com.branotro.domain.common.LanguageHelper;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class GetPageToLike extends BaseUseCase {

	private PageRepository pageRepository;

	@Inject
	public GetPageToLike(SubscribeOn subscribeOn, ObserveOn observeOn, PageRepository pageRepository) {
		super(subscribeOn, observeOn);
		this.pageRepository = pageRepository;
	}

	public void execute(String languagePrefix, SingleSubscriber<FacebookPage> subscriber) {
		// The subscriber receives either one FacebookPage or an error. The inherited subscription
		// field is overwritten with this call's Subscription.
		subscription = pageRepository.getPageToLike(LanguageHelper.getIdByPrefix(languagePrefix))
				.observeOn(observeOn.getScheduler())
				.subscribeOn(subscribeOn.getScheduler())
				.subscribe(subscriber);
	}

}
