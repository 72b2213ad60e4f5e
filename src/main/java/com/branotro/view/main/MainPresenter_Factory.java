/*
 * Dagger factory for MainPresenter. create stores the members injector and the five interactor
 * providers. Each get asks every provider for its interactor, passes them to the constructor and
 * hands the built presenter to the members injector before returning it. How often a presenter is
 * built depends only on how often get is called.
 */
package com.branotro.view.main;

import com.branotro.domain.interactor.authentication.SignOut;
import com.branotro.domain.interactor.user.CheckSawHint;
import com.branotro.domain.interactor.user.CheckToken;
import com.branotro.domain.interactor.user.GetCurrentUser;
import com.branotro.domain.interactor.user.UpdateLastAccess;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a MainPresenter from its five providers, then runs member injection on it. Each get()
 * returns a new instance.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Applied to each presenter after construction, for any injectable fields or methods
   * MainPresenter or its base class declares.
   */
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  /**
   * One provider per constructor parameter, each asked again on every get, so whether interactors
   * are shared between presenters depends on their bindings' scopes.
   */
  private final Provider<GetCurrentUser> getCurrentUserProvider;

  private final Provider<UpdateLastAccess> updateLastAccessProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CheckToken> checkTokenProvider;

  private final Provider<CheckSawHint> checkSawHintProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<GetCurrentUser> getCurrentUserProvider,
      Provider<UpdateLastAccess> updateLastAccessProvider,
      Provider<SignOut> signOutProvider,
      Provider<CheckToken> checkTokenProvider,
      Provider<CheckSawHint> checkSawHintProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // get().
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert getCurrentUserProvider != null;
    this.getCurrentUserProvider = getCurrentUserProvider;
    assert updateLastAccessProvider != null;
    this.updateLastAccessProvider = updateLastAccessProvider;
    assert signOutProvider != null;
    this.signOutProvider = signOutProvider;
    assert checkTokenProvider != null;
    this.checkTokenProvider = checkTokenProvider;
    assert checkSawHintProvider != null;
    this.checkSawHintProvider = checkSawHintProvider;
  }

  /**
   * Arguments follow the constructor's parameter order: getCurrentUser, updateLastAccess, signOut,
   * checkToken, checkSawHint. Reordering same-typed providers would not compile, but adding a
   * parameter means changing create, the constructor and this call together.
   */
  @Override
  public MainPresenter get() {
    // The constructor dependencies come first, then member injection runs on the built instance.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(
            getCurrentUserProvider.get(),
            updateLastAccessProvider.get(),
            signOutProvider.get(),
            checkTokenProvider.get(),
            checkSawHintProvider.get()));
  }

  /**
   * Static entry point that does only what the constructor does, taking the same six arguments in
   * the same order.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<GetCurrentUser> getCurrentUserProvider,
      Provider<UpdateLastAccess> updateLastAccessProvider,
      Provider<SignOut> signOutProvider,
      Provider<CheckToken> checkTokenProvider,
      Provider<CheckSawHint> checkSawHintProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector,
        getCurrentUserProvider,
        updateLastAccessProvider,
        signOutProvider,
        checkTokenProvider,
        checkSawHintProvider);
  }
}
