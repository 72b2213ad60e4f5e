/*
 * Builds a PageConfigurationPresenter by taking one instance from each of the four interactor
 * providers, passing them to the constructor and then running the members injector on the new
 * object. The providers are kept and queried on every get(), so each call yields a new presenter
 * built from whatever the providers return at that moment. create is a static shortcut for the
 * constructor.
 */
package com.branotro.view.pages.configuration;

import com.branotro.domain.interactor.category.GetAllCategories;
import com.branotro.domain.interactor.language.GetAllLanguages;
import com.branotro.domain.interactor.page.SavePage;
import com.branotro.domain.interactor.page.UpdatePageUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PageConfigurationPresenter_Factory implements Factory<PageConfigurationPresenter> {
  private final MembersInjector<PageConfigurationPresenter> pageConfigurationPresenterMembersInjector;
  private final Provider<GetAllLanguages> getAllLanguagesProvider;
  private final Provider<GetAllCategories> getAllCategoriesProvider;
  private final Provider<SavePage> saveUserPageProvider;
  private final Provider<UpdatePageUser> updatePageUserProvider;

  public PageConfigurationPresenter_Factory(
      MembersInjector<PageConfigurationPresenter> pageConfigurationPresenterMembersInjector,
      Provider<GetAllLanguages> getAllLanguagesProvider,
      Provider<GetAllCategories> getAllCategoriesProvider,
      Provider<SavePage> saveUserPageProvider,
      Provider<UpdatePageUser> updatePageUserProvider) {  
    // The null checks are Java assert statements, so they run only when assertions are enabled.
    assert pageConfigurationPresenterMembersInjector != null;
    this.pageConfigurationPresenterMembersInjector = pageConfigurationPresenterMembersInjector;
    assert getAllLanguagesProvider != null;
    this.getAllLanguagesProvider = getAllLanguagesProvider;
    assert getAllCategoriesProvider != null;
    this.getAllCategoriesProvider = getAllCategoriesProvider;
    assert saveUserPageProvider != null;
    this.saveUserPageProvider = saveUserPageProvider;
    assert updatePageUserProvider != null;
    this.updatePageUserProvider = updatePageUserProvider;
  }

  @Override
  public PageConfigurationPresenter get() {  
    // Constructor injection happens first; members injection is applied to the finished instance
    // before it is returned.
    return MembersInjectors.injectMembers(pageConfigurationPresenterMembersInjector, new PageConfigurationPresenter(getAllLanguagesProvider.get(), getAllCategoriesProvider.get(), saveUserPageProvider.get(), updatePageUserProvider.get()));
  }

  public static Factory<PageConfigurationPresenter> create(
      MembersInjector<PageConfigurationPresenter> pageConfigurationPresenterMembersInjector,
      Provider<GetAllLanguages> getAllLanguagesProvider,
      Provider<GetAllCategories> getAllCategoriesProvider,
      Provider<SavePage> saveUserPageProvider,
      Provider<UpdatePageUser> updatePageUserProvider) {  
    return new PageConfigurationPresenter_Factory(pageConfigurationPresenterMembersInjector, getAllLanguagesProvider, getAllCategoriesProvider, saveUserPageProvider, updatePageUserProvider);
  }
}
