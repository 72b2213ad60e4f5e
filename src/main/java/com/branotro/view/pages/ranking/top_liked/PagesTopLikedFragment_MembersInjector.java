/*
 * Sets the fragment's presenter field to the value of a Provider's get(). injectMembers rejects a
 * null fragment, while the static injectPresenter makes the same assignment without that check.
 */
package com.branotro.view.pages.ranking.top_liked;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagesTopLikedFragment_MembersInjector implements MembersInjector<PagesTopLikedFragment> {
  private final Provider<PagesTopLikedPresenter> presenterProvider;

  public PagesTopLikedFragment_MembersInjector(Provider<PagesTopLikedPresenter> presenterProvider) {  
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PagesTopLikedFragment> create(Provider<PagesTopLikedPresenter> presenterProvider) {  
      return new PagesTopLikedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PagesTopLikedFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PagesTopLikedFragment instance, Provider<PagesTopLikedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
