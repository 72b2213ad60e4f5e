/*
 * Sets the presenter field of a top-liker fragment from a provider. This happens either through an
 * injector instance that holds the provider or through the static injectPresenter helper, and each
 * injection calls get() once.
 */
package com.branotro.view.pages.ranking.top_liker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagesTopLikerFragment_MembersInjector implements MembersInjector<PagesTopLikerFragment> {
  private final Provider<PagesTopLikerPresenter> presenterProvider;

  public PagesTopLikerFragment_MembersInjector(Provider<PagesTopLikerPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PagesTopLikerFragment> create(Provider<PagesTopLikerPresenter> presenterProvider) {
      return new PagesTopLikerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PagesTopLikerFragment instance) {
    // A null fragment fails with an explicit message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails with a plain
   * NullPointerException when the field is written.
   */
  public static void injectPresenter(PagesTopLikerFragment instance, Provider<PagesTopLikerPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
