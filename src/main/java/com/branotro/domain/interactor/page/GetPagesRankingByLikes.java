/*
 * Use case that loads one page of the pages ranking by likes. execute converts the language prefix
 * to an id with LanguageHelper.getIdByPrefix and passes it, the category id and the page number
 * unchanged to PageRepository.getRankingByLikes. The resulting Single list is subscribed on the
 * subscribeOn scheduler and observed on the observeOn scheduler.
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

public class GetPagesRankingByLikes extends BaseUseCase {

  private PageRepository pageRepository;

  @Inject
  public GetPagesRankingByLikes(SubscribeOn subscribeOn, ObserveOn observeOn, PageRepository pageRepository) {
    super(subscribeOn, observeOn);
    this.pageRepository = pageRepository;
  }

  public void execute(String languagePrefix, int categoryId, int page, SingleSubscriber<List<FacebookPage>> subscriber) {
    // No range check is made on categoryId or page here; the repository receives them as given.
    // The inherited subscription field is replaced by this call's Subscription.
    subscription = pageRepository.getRankingByLikes(LanguageHelper.getIdByPrefix(languagePrefix), categoryId, page)
        .observeOn(observeOn.getScheduler())
        .subscribeOn(subscribeOn.getScheduler())
        .subscribe(subscriber);
  }

}
