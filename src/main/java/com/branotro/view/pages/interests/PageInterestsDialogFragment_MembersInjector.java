/*
 * Sets the fragment's presenter field from a provider, either through an injector object or
 * through the static helper.
 */
package com.branotro.view.pages.interests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageInterestsDialogFragment_MembersInjector
    implements MembersInjector<PageInterestsDialogFragment> {
  private final Provider<PageInterestsPresenter> presenterProvider;

  public PageInterestsDialogFragment_MembersInjector(
      Provider<PageInterestsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PageInterestsDialogFragment> create(
      Provider<PageInterestsPresenter> presenterProvider) {
    return new PageInterestsDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PageInterestsDialogFragment instance) {
    if (instance == null) {
      // A null instance fails at once with a clear message; the static injectPresenter below has
      // no such check.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the provider, so whether fragments share a presenter depends
    // on that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PageInterestsDialogFragment instance, Provider<PageInterestsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
