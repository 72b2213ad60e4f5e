/*
 * Dagger's factory for SplashPresenter. Each get() pulls fresh interactors from the three
 * providers, builds a presenter with them and then runs the members injector on it. Whether those
 * interactors are new instances or shared depends on how their providers are scoped.
 */
package com.branotro.view.splash;

import com.branotro.domain.interactor.app.GetAppInfo;
import com.branotro.domain.interactor.app.SubscribeToTopic;
import com.branotro.domain.interactor.user.RecoverSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Applied after construction to fill the presenter's injected fields, if it has any.
   */
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private final Provider<GetAppInfo> getAppInfoProvider;
  private final Provider<RecoverSession> recoverSessionProvider;
  private final Provider<SubscribeToTopic> subscribeToTopicProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<GetAppInfo> getAppInfoProvider,
      Provider<RecoverSession> recoverSessionProvider,
      Provider<SubscribeToTopic> subscribeToTopicProvider) {
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert getAppInfoProvider != null;
    this.getAppInfoProvider = getAppInfoProvider;
    assert recoverSessionProvider != null;
    this.recoverSessionProvider = recoverSessionProvider;
    assert subscribeToTopicProvider != null;
    this.subscribeToTopicProvider = subscribeToTopicProvider;
  }

  @Override
  public SplashPresenter get() {
    // Construction comes first, and the members injector then runs on that same object, which is
    // the one returned.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(
            getAppInfoProvider.get(), recoverSessionProvider.get(), subscribeToTopicProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and providers without calling any of them
   * yet.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<GetAppInfo> getAppInfoProvider,
      Provider<RecoverSession> recoverSessionProvider,
      Provider<SubscribeToTopic> subscribeToTopicProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector,
        getAppInfoProvider,
        recoverSessionProvider,
        subscribeToTopicProvider);
  }
}
