/*
 * Fills the fragment's presenter field with a fresh instance from the Provider on each injection.
 * The instance method throws a NullPointerException for a null target, while the static
 * injectPresenter makes the same assignment without that check. The field is package-private,
 * which lets this class in the same package write to it.
 */
package com.branotro.view.pages.flag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageFlagDialogFragment_MembersInjector implements MembersInjector<PageFlagDialogFragment> {
  private final Provider<PageFlagPresenter> presenterProvider;

  public PageFlagDialogFragment_MembersInjector(Provider<PageFlagPresenter> presenterProvider) {  
    // Java asserts run only when assertions are enabled, so this check is skipped in a default
    // run.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PageFlagDialogFragment> create(Provider<PageFlagPresenter> presenterProvider) {  
      return new PageFlagDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PageFlagDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PageFlagDialogFragment instance, Provider<PageFlagPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
