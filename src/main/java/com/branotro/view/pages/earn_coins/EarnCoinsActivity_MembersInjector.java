/*
 * Fills EarnCoinsActivity's presenter field for Dagger, either through an instance made by create
 * or through the static injectPresenter with a given provider.
 */
package com.branotro.view.pages.earn_coins;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider; each call asks the provider again.
 */
public final class EarnCoinsActivity_MembersInjector implements MembersInjector<EarnCoinsActivity> {
  private final Provider<EarnCoinsPresenter> presenterProvider;

  public EarnCoinsActivity_MembersInjector(
      Provider<EarnCoinsPresenter> presenterProvider) {
    // Java assertions run only when enabled, so without them a null provider is first noticed when
    // injectMembers calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EarnCoinsActivity> create(
      Provider<EarnCoinsPresenter> presenterProvider) {
    return new EarnCoinsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EarnCoinsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check for a null instance, so a null fails on the field
   * write.
   */
  public static void injectPresenter(EarnCoinsActivity instance, Provider<EarnCoinsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
