/*
 * Creates SignOut objects for Dagger by taking one value from each of the three providers,
 * constructing SignOut with them and then applying the members injector. The create method only
 * wraps the four arguments in a new factory, and get builds a new instance on every call.
 */
package com.branotro.domain.interactor.authentication;

import com.branotro.domain.repository.AuthRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignOut_Factory implements Factory<SignOut> {
  private final MembersInjector<SignOut> signOutMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<AuthRepository> authRepositoryProvider;

  public SignOut_Factory(
      MembersInjector<SignOut> signOutMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // The null checks are Java asserts, so they are skipped unless assertions are enabled at run
    // time.
    assert signOutMembersInjector != null;
    this.signOutMembersInjector = signOutMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SignOut get() {
    // Member injection runs on the fully constructed object, after the constructor has already
    // stored the repository and schedulers.
    return MembersInjectors.injectMembers(
        signOutMembersInjector,
        new SignOut(
            subscribeOnProvider.get(), observeOnProvider.get(), authRepositoryProvider.get()));
  }

  public static Factory<SignOut> create(
      MembersInjector<SignOut> signOutMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SignOut_Factory(
        signOutMembersInjector, subscribeOnProvider, observeOnProvider, authRepositoryProvider);
  }
}
