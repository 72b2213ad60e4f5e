/*
 * Supplies GetAllCategories instances to Dagger. Each get call asks the subscribe, observe and
 * category repository providers for a value, builds a new GetAllCategories from them, then passes
 * it through the members injector and returns it. The static create method and the constructor
 * just capture the four collaborators for later use.
 */
package com.branotro.domain.interactor.category;

import com.branotro.domain.repository.CategoryRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAllCategories_Factory implements Factory<GetAllCategories> {
  private final MembersInjector<GetAllCategories> getAllCategoriesMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public GetAllCategories_Factory(
      MembersInjector<GetAllCategories> getAllCategoriesMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    // Asserts guard against null collaborators only with assertions enabled; without them a null
    // is kept as is.
    assert getAllCategoriesMembersInjector != null;
    this.getAllCategoriesMembersInjector = getAllCategoriesMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert categoryRepositoryProvider != null;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public GetAllCategories get() {
    // Because providers are read on every call, whether repository and scheduler objects are
    // shared across instances depends on the bindings behind those providers, not on this factory.
    return MembersInjectors.injectMembers(
        getAllCategoriesMembersInjector,
        new GetAllCategories(
            subscribeOnProvider.get(), observeOnProvider.get(), categoryRepositoryProvider.get()));
  }

  public static Factory<GetAllCategories> create(
      MembersInjector<GetAllCategories> getAllCategoriesMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new GetAllCategories_Factory(
        getAllCategoriesMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        categoryRepositoryProvider);
  }
}
