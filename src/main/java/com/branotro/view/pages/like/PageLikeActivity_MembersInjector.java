/*
 * Sets the activity's presenter field from a provider, either through an injector instance or
 * through the static helper.
 */
package com.branotro.view.pages.like;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageLikeActivity_MembersInjector implements MembersInjector<PageLikeActivity> {
  private final Provider<PageLikePresenter> presenterProvider;

  public PageLikeActivity_MembersInjector(
      Provider<PageLikePresenter> presenterProvider) {
    // The assert runs only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PageLikeActivity> create(
      Provider<PageLikePresenter> presenterProvider) {
    return new PageLikeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PageLikeActivity instance) {
    // A null target is rejected first. The provider is then asked for a presenter on every call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PageLikeActivity instance, Provider<PageLikePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
