/*
 * Dagger factory that builds a new GetAppInfo on each get call. It pulls values from the three
 * providers, passes them to the constructor, then runs the members injector over the new instance.
 * The static create method only wraps the constructor. Providers are stored rather than their
 * values, so any scoping comes from the providers passed in.
 */
package com.branotro.domain.interactor.app;

import com.branotro.domain.repository.AppRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAppInfo_Factory implements Factory<GetAppInfo> {
  private final MembersInjector<GetAppInfo> getAppInfoMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<AppRepository> appRepositoryProvider;

  public GetAppInfo_Factory(
      MembersInjector<GetAppInfo> getAppInfoMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<AppRepository> appRepositoryProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null argument surfaces
    // later as a NullPointerException inside get.
    assert getAppInfoMembersInjector != null;
    this.getAppInfoMembersInjector = getAppInfoMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public GetAppInfo get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // on a fully constructed object.
    return MembersInjectors.injectMembers(
        getAppInfoMembersInjector,
        new GetAppInfo(
            subscribeOnProvider.get(), observeOnProvider.get(), appRepositoryProvider.get()));
  }

  public static Factory<GetAppInfo> create(
      MembersInjector<GetAppInfo> getAppInfoMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new GetAppInfo_Factory(
        getAppInfoMembersInjector, subscribeOnProvider, observeOnProvider, appRepositoryProvider);
  }
}
