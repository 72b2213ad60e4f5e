/*
 * Builds a PageFlagPresenter on each get() call. It pulls a GetReasons and an AddPageFlag from
 * their providers, passes them to the @Inject constructor, and runs the members injector over the
 * new instance before returning it. The constructor checks its three arguments with Java asserts,
 * which run only when assertions are enabled. The static create method builds the same factory
 * without calling the constructor directly.
 */
package com.branotro.view.pages.flag;

import com.branotro.domain.interactor.flag.AddPageFlag;
import com.branotro.domain.interactor.flag.GetReasons;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageFlagPresenter_Factory implements Factory<PageFlagPresenter> {
  private final MembersInjector<PageFlagPresenter> pageFlagPresenterMembersInjector;

  private final Provider<GetReasons> getReasonsProvider;

  private final Provider<AddPageFlag> addPageFlagProvider;

  public PageFlagPresenter_Factory(
      MembersInjector<PageFlagPresenter> pageFlagPresenterMembersInjector,
      Provider<GetReasons> getReasonsProvider,
      Provider<AddPageFlag> addPageFlagProvider) {  
    assert pageFlagPresenterMembersInjector != null;
    this.pageFlagPresenterMembersInjector = pageFlagPresenterMembersInjector;
    assert getReasonsProvider != null;
    this.getReasonsProvider = getReasonsProvider;
    assert addPageFlagProvider != null;
    this.addPageFlagProvider = addPageFlagProvider;
  }

  @Override
  public PageFlagPresenter get() {  
    return MembersInjectors.injectMembers(
        pageFlagPresenterMembersInjector, 
        new PageFlagPresenter(getReasonsProvider.get(), addPageFlagProvider.get()));
  }

  public static Factory<PageFlagPresenter> create(
      MembersInjector<PageFlagPresenter> pageFlagPresenterMembersInjector,
      Provider<GetReasons> getReasonsProvider,
      Provider<AddPageFlag> addPageFlagProvider) {  
    return new PageFlagPresenter_Factory(pageFlagPresenterMembersInjector, getReasonsProvider, addPageFlagProvider);
  }
}
