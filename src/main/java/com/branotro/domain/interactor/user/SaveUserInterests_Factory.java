/*
 * Builds SaveUserInterests objects for Dagger: the constructor keeps one members injector and
 * three providers, and each get() call takes a SubscribeOn, an ObserveOn and a UserRepository from
 * those providers and passes them to the SaveUserInterests constructor. It then runs the members
 * injector on the new object. create is a static shorthand for the constructor.
 */
package com.branotro.domain.interactor.user;

import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveUserInterests_Factory implements Factory<SaveUserInterests> {
  /**
   * Runs after construction, so any injected fields or methods of SaveUserInterests are filled in
   * only once its constructor has finished.
   */
  private final MembersInjector<SaveUserInterests> saveUserInterestsMembersInjector;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SaveUserInterests_Factory(
      MembersInjector<SaveUserInterests> saveUserInterestsMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert saveUserInterestsMembersInjector != null;
    this.saveUserInterestsMembersInjector = saveUserInterestsMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SaveUserInterests get() {
    // Each call asks every provider again and returns a new SaveUserInterests; whether the
    // providers return shared objects is up to them.
    return MembersInjectors.injectMembers(
        saveUserInterestsMembersInjector,
        new SaveUserInterests(
            subscribeOnProvider.get(), observeOnProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<SaveUserInterests> create(
      MembersInjector<SaveUserInterests> saveUserInterestsMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SaveUserInterests_Factory(
        saveUserInterestsMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        userRepositoryProvider);
  }
}
