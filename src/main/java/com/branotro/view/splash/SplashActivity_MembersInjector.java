/*
 * Dagger member injector for the splash activity. The constructor or create wraps one presenter
 * provider, and injectMembers or the static injectPresenter writes a value from it into the
 * activity's presenter field, which therefore cannot be private.
 */
package com.branotro.view.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider; each call asks the provider again.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    // The assert only runs with assertions enabled, so otherwise a null provider fails later, on
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on instance.
   */
  public static void injectPresenter(SplashActivity instance, Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
