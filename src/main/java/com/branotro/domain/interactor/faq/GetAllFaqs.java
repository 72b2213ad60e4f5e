/*
 * Fetches all FAQs for a language by mapping the caller's prefix to an id with LanguageHelper,
 * querying the FAQ repository, and delivering the list to a SingleSubscriber, subscribing and
 * observing on the base class schedulers.
 */
package com.branotro.domain.interactor.faq;

import com.branotro.domain.common.LanguageHelper;
import com.branotro.domain.dto.Faq;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.FaqRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class GetAllFaqs extends BaseUseCase {

    private FaqRepository faqRepository;

    @Inject
    public GetAllFaqs(SubscribeOn subscribeOn, ObserveOn observeOn, FaqRepository faqRepository) {
        super(subscribeOn, observeOn);

        this.faqRepository = faqRepository;
    }

    public void execute(String languagePrefix, SingleSubscriber<List<Faq>> subscriber) {
        // The resulting Subscription overwrites the inherited field, so only the latest call's
        // subscription is kept there.
        subscription = faqRepository.getAll(LanguageHelper.getIdByPrefix(languagePrefix))
                .observeOn(observeOn.getScheduler())
                .subscribeOn(subscribeOn.getScheduler())
                .subscribe(subscriber);
    }
}
