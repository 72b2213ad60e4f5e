/*
 * Produces GetAllFaqs objects for Dagger by reading one value from each of the subscribe, observe
 * and FAQ repository providers, constructing GetAllFaqs with them, and running the members
 * injector on the result. The create method builds the factory from its four inputs, and every get
 * call returns a new instance.
 */
package com.branotro.domain.interactor.faq;

import com.branotro.domain.repository.FaqRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAllFaqs_Factory implements Factory<GetAllFaqs> {
  private final MembersInjector<GetAllFaqs> getAllFaqsMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<FaqRepository> faqRepositoryProvider;

  public GetAllFaqs_Factory(
      MembersInjector<GetAllFaqs> getAllFaqsMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<FaqRepository> faqRepositoryProvider) {
    // These checks use assert, so null inputs pass unnoticed when assertions are disabled.
    assert getAllFaqsMembersInjector != null;
    this.getAllFaqsMembersInjector = getAllFaqsMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert faqRepositoryProvider != null;
    this.faqRepositoryProvider = faqRepositoryProvider;
  }

  @Override
  public GetAllFaqs get() {
    // Construction comes before member injection, so anything the injector sets is unavailable
    // inside the GetAllFaqs constructor.
    return MembersInjectors.injectMembers(
        getAllFaqsMembersInjector,
        new GetAllFaqs(
            subscribeOnProvider.get(), observeOnProvider.get(), faqRepositoryProvider.get()));
  }

  public static Factory<GetAllFaqs> create(
      MembersInjector<GetAllFaqs> getAllFaqsMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<FaqRepository> faqRepositoryProvider) {
    return new GetAllFaqs_Factory(
        getAllFaqsMembersInjector, subscribeOnProvider, observeOnProvider, faqRepositoryProvider);
  }
}
