/*
 * Fills the dialog fragment's presenter field from a Provider, with one get() for each injection;
 * it keeps only the provider and holds no other state.
 */
package com.branotro.view.pages.configuration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageConfigurationDialogFragment_MembersInjector
    implements MembersInjector<PageConfigurationDialogFragment> {
  private final Provider<PageConfigurationPresenter> presenterProvider;

  public PageConfigurationDialogFragment_MembersInjector(
      Provider<PageConfigurationPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider only shows up as
    // a NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PageConfigurationDialogFragment> create(
      Provider<PageConfigurationPresenter> presenterProvider) {
    return new PageConfigurationDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PageConfigurationDialogFragment instance) {
    // A null instance fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field; unlike injectMembers it has no null check, so a null instance
   * throws at the write itself.
   */
  public static void injectPresenter(
      PageConfigurationDialogFragment instance, Provider<PageConfigurationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
