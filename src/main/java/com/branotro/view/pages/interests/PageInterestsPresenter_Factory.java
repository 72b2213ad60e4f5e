/*
 * Builds a PageInterestsPresenter: each get() takes one interactor from each of the three
 * providers, calls the constructor, then runs the members injector on the new instance and returns
 * it. create is a static shortcut for the constructor.
 */
package com.branotro.view.pages.interests;

import com.branotro.domain.interactor.category.GetAllCategories;
import com.branotro.domain.interactor.user.GetUserInterests;
import com.branotro.domain.interactor.user.SaveUserInterests;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageInterestsPresenter_Factory implements Factory<PageInterestsPresenter> {
  /**
   * Runs after construction to fill any injectable fields or methods on the presenter.
   */
  private final MembersInjector<PageInterestsPresenter> pageInterestsPresenterMembersInjector;

  private final Provider<GetAllCategories> getAllCategoriesProvider;

  private final Provider<GetUserInterests> getUserInterestsProvider;

  private final Provider<SaveUserInterests> saveUserInterestsProvider;

  public PageInterestsPresenter_Factory(
      MembersInjector<PageInterestsPresenter> pageInterestsPresenterMembersInjector,
      Provider<GetAllCategories> getAllCategoriesProvider,
      Provider<GetUserInterests> getUserInterestsProvider,
      Provider<SaveUserInterests> saveUserInterestsProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws only when get() uses it.
    assert pageInterestsPresenterMembersInjector != null;
    this.pageInterestsPresenterMembersInjector = pageInterestsPresenterMembersInjector;
    assert getAllCategoriesProvider != null;
    this.getAllCategoriesProvider = getAllCategoriesProvider;
    assert getUserInterestsProvider != null;
    this.getUserInterestsProvider = getUserInterestsProvider;
    assert saveUserInterestsProvider != null;
    this.saveUserInterestsProvider = saveUserInterestsProvider;
  }

  @Override
  public PageInterestsPresenter get() {
    // The factory keeps no instance, so each call returns a newly built presenter.
    return MembersInjectors.injectMembers(
        pageInterestsPresenterMembersInjector,
        new PageInterestsPresenter(
            getAllCategoriesProvider.get(),
            getUserInterestsProvider.get(),
            saveUserInterestsProvider.get()));
  }

  public static Factory<PageInterestsPresenter> create(
      MembersInjector<PageInterestsPresenter> pageInterestsPresenterMembersInjector,
      Provider<GetAllCategories> getAllCategoriesProvider,
      Provider<GetUserInterests> getUserInterestsProvider,
      Provider<SaveUserInterests> saveUserInterestsProvider) {
    return new PageInterestsPresenter_Factory(
        pageInterestsPresenterMembersInjector,
        getAllCategoriesProvider,
        getUserInterestsProvider,
        saveUserInterestsProvider);
  }
}
