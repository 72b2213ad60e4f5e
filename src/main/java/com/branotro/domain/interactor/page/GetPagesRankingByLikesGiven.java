/*
 * Use case that loads one page of the ranking by likes given within a time window. execute
 * converts the language prefix with LanguageHelper.getIdByPrefix and forwards it, lastHoursQty and
 * the page number to PageRepository.getRankingByLikesGiven. The Single list is subscribed on the
 * subscribeOn scheduler and delivered on the observeOn scheduler.
 */
package com.branotro.domain.interactor.page;

import com.branotro.domain.common.LanguageHelper;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.interactor.BaseUseCase;
import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class GetPagesRankingByLikesGiven extends BaseUseCase {

  private PageRepository pageRepository;

  @Inject
  public GetPagesRankingByLikesGiven(SubscribeOn subscribeOn, ObserveOn observeOn, PageRepository pageRepository) {
    super(subscribeOn, observeOn);
    this.pageRepository = pageRepository;
  }

  public void execute(String languagePrefix, int lastHoursQty, int page, SingleSubscriber<List<FacebookPage>> subscriber) {
    // lastHoursQty and page reach the repository unchanged and unchecked. Each call overwrites the
    // inherited subscription field.
    subscription = pageRepository.getRankingByLikesGiven(LanguageHelper.getIdByPrefix(languagePrefix), lastHoursQty, page)
        .observeOn(observeOn.getScheduler())
        .subscribeOn(subscribeOn.getScheduler())
        .subscribe(subscriber);
  }

}
