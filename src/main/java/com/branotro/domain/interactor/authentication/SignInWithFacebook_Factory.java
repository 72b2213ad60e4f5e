/*
 * Builds SignInWithFacebook instances for Dagger: each get call pulls a fresh value from each of
 * the four providers, passes them to the constructor, then runs the members injector on the new
 * object before returning it. The static create method is the entry point that wires the providers
 * in, and the constructor only stores them. Nothing is cached here, so two get calls yield two
 * distinct use case objects.
 */
package com.branotro.domain.interactor.authentication;

import com.branotro.domain.repository.AuthRepository;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignInWithFacebook_Factory implements Factory<SignInWithFacebook> {
  private final MembersInjector<SignInWithFacebook> signInWithFacebookMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public SignInWithFacebook_Factory(
      MembersInjector<SignInWithFacebook> signInWithFacebookMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored silently.
    assert signInWithFacebookMembersInjector != null;
    this.signInWithFacebookMembersInjector = signInWithFacebookMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SignInWithFacebook get() {
    // Providers are called in constructor-argument order, and member injection happens after
    // construction, so injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        signInWithFacebookMembersInjector,
        new SignInWithFacebook(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            authRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<SignInWithFacebook> create(
      MembersInjector<SignInWithFacebook> signInWithFacebookMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SignInWithFacebook_Factory(
        signInWithFacebookMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        authRepositoryProvider,
        userRepositoryProvider);
  }
}
