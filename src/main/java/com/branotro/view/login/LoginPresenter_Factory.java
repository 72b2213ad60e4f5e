/*
 * Builds LoginPresenter instances for Dagger: get takes one SignOut and one SignInWithFacebook
 * from their providers, passes them to the constructor, then runs member injection on the new
 * presenter.
 */
package com.branotro.view.login;

import com.branotro.domain.interactor.authentication.SignInWithFacebook;
import com.branotro.domain.interactor.authentication.SignOut;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<SignOut> signOutProvider;

  private final Provider<SignInWithFacebook> signInWithFacebookProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<SignOut> signOutProvider,
      Provider<SignInWithFacebook> signInWithFacebookProvider) {
    // These null checks run only when Java assertions are enabled.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert signOutProvider != null;
    this.signOutProvider = signOutProvider;
    assert signInWithFacebookProvider != null;
    this.signInWithFacebookProvider = signInWithFacebookProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter; whether its use cases are shared depends on the providers.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(signOutProvider.get(), signInWithFacebookProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<SignOut> signOutProvider,
      Provider<SignInWithFacebook> signInWithFacebookProvider) {
    // Static entry point that wraps the three arguments in a new factory.
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, signOutProvider, signInWithFacebookProvider);
  }
}
