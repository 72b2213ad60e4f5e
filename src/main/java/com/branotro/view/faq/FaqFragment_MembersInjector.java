/*
 * Sets a fragment's presenter field from a provider, either through injectMembers on an instance
 * built with create or through the static injectPresenter. Each call asks the provider once, so
 * whether the fragment gets a shared or a new presenter depends on the provider.
 */
package com.branotro.view.faq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<FaqPresenter> presenterProvider;

  public FaqFragment_MembersInjector(Provider<FaqPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaqFragment> create(Provider<FaqPresenter> presenterProvider) {  
      return new FaqFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FaqFragment instance, Provider<FaqPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
