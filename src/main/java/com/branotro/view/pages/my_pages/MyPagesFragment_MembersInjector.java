/*
 * Puts a presenter from a Dagger Provider into a MyPagesFragment's presenter field. Each injection
 * calls the provider once, so whether fragments share a presenter depends on the provider.
 * injectMembers throws NullPointerException for a null fragment; the static injectPresenter makes
 * the same assignment without that check.
 */
package com.branotro.view.pages.my_pages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPagesFragment_MembersInjector implements MembersInjector<MyPagesFragment> {
  private final Provider<MyPagesPresenter> presenterProvider;

  public MyPagesFragment_MembersInjector(Provider<MyPagesPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyPagesFragment> create(Provider<MyPagesPresenter> presenterProvider) {  
      return new MyPagesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyPagesFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MyPagesFragment instance, Provider<MyPagesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
