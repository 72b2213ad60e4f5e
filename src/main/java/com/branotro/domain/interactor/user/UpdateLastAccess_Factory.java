/*
 * Dagger factory for UpdateLastAccess that stores a members injector and providers for its three
 * constructor arguments. Each get() call reads all three providers, constructs the use case, then
 * passes it through the members injector before returning it. The static create method only
 * forwards to the constructor.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateLastAccess_Factory implements Factory<UpdateLastAccess> {
  /**
   * Applied to each instance after its constructor runs, so injected members are filled in on an
   * already-built object.
   */
  private final MembersInjector<UpdateLastAccess> updateLastAccessMembersInjector;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateLastAccess_Factory(
      MembersInjector<UpdateLastAccess> updateLastAccessMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks only fire with JVM assertions enabled; without them a null is kept and surfaces
    // as an exception in get().
    assert updateLastAccessMembersInjector != null;
    this.updateLastAccessMembersInjector = updateLastAccessMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateLastAccess get() {
    // Provider order matches the UpdateLastAccess constructor: SubscribeOn, then ObserveOn, then
    // UserRepository; each get() returns a new object.
    return MembersInjectors.injectMembers(
        updateLastAccessMembersInjector,
        new UpdateLastAccess(
            subscribeOnProvider.get(), observeOnProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<UpdateLastAccess> create(
      MembersInjector<UpdateLastAccess> updateLastAccessMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateLastAccess_Factory(
        updateLastAccessMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        userRepositoryProvider);
  }
}
