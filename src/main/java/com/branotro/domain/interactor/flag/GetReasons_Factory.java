/*
 * Dagger factory for GetReasons. On each get call it draws the two schedulers and the
 * FlagRepository from its providers, constructs a new use case with them, and runs the members
 * injector on it before returning.
 */
package com.branotro.domain.interactor.flag;

import com.branotro.domain.repository.FlagRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetReasons_Factory implements Factory<GetReasons> {
  /**
   * Runs injection on the GetReasons object after construction; the object itself is not built
   * here.
   */
  private final MembersInjector<GetReasons> getReasonsMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<FlagRepository> flagRepositoryProvider;

  public GetReasons_Factory(
      MembersInjector<GetReasons> getReasonsMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<FlagRepository> flagRepositoryProvider) {
    // The null checks are plain asserts, so they only take effect when assertions are enabled at
    // runtime.
    assert getReasonsMembersInjector != null;
    this.getReasonsMembersInjector = getReasonsMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert flagRepositoryProvider != null;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public GetReasons get() {
    return MembersInjectors.injectMembers(
        getReasonsMembersInjector,
        new GetReasons(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            flagRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor, typed as Factory<GetReasons>.
   */
  public static Factory<GetReasons> create(
      MembersInjector<GetReasons> getReasonsMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<FlagRepository> flagRepositoryProvider) {
    return new GetReasons_Factory(
        getReasonsMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        flagRepositoryProvider);
  }
}
