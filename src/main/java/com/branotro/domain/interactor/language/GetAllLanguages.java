/*
 * Use case that fetches every language. execute asks LanguageRepository.getAll for a Single list,
 * makes the subscription on the subscribeOn scheduler, and passes the list or the error to the
 * caller's subscriber on the observeOn scheduler.
 */
package com.branotro.domain.interactor.language;

import com.branotro.domain.dto.Language;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.LanguageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class GetAllLanguages extends BaseUseCase {

  private LanguageRepository languageRepository;

  @Inject
  public GetAllLanguages(SubscribeOn subscribeOn, ObserveOn observeOn, LanguageRepository languageRepository) {
    super(subscribeOn, observeOn);
    this.languageRepository = languageRepository;
  }


  public void execute(SingleSubscriber<List<Language>> subscriber) {
    // Each call replaces the inherited subscription field, so only the most recent request's
    // Subscription is held there.
    subscription =  languageRepository.getAll()
        .observeOn(observeOn.getScheduler())
        .subscribeOn(subscribeOn.getScheduler())
        .subscribe(subscriber);
  }
}
