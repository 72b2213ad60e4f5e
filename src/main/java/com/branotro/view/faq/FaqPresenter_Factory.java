/*
 * Builds a FaqPresenter by passing a GetAllFaqs from its provider to the constructor, then running
 * the members injector on the new instance. Each get call creates a new presenter and asks the
 * provider again, and create is a static shortcut for the constructor.
 */
package com.branotro.view.faq;

import com.branotro.domain.interactor.faq.GetAllFaqs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaqPresenter_Factory implements Factory<FaqPresenter> {
  private final MembersInjector<FaqPresenter> faqPresenterMembersInjector;
  private final Provider<GetAllFaqs> getAllFaqsProvider;

  public FaqPresenter_Factory(MembersInjector<FaqPresenter> faqPresenterMembersInjector, Provider<GetAllFaqs> getAllFaqsProvider) {  
    assert faqPresenterMembersInjector != null;
    this.faqPresenterMembersInjector = faqPresenterMembersInjector;
    assert getAllFaqsProvider != null;
    this.getAllFaqsProvider = getAllFaqsProvider;
  }

  @Override
  public FaqPresenter get() {  
    // Constructor injection happens first, and members injection runs on the finished instance.
    return MembersInjectors.injectMembers(faqPresenterMembersInjector, new FaqPresenter(getAllFaqsProvider.get()));
  }

  public static Factory<FaqPresenter> create(MembersInjector<FaqPresenter> faqPresenterMembersInjector, Provider<GetAllFaqs> getAllFaqsProvider) {  
      return new FaqPresenter_Factory(faqPresenterMembersInjector, getAllFaqsProvider);
  }
}
