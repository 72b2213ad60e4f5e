/*
 * Dagger factory that creates GetPagesByUser use cases. Each get call takes the two schedulers and
 * a PageRepository from its providers, constructs the use case with them, and lets the members
 * injector finish it before returning.
 */
package com.branotro.domain.interactor.page;

import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPagesByUser_Factory implements Factory<GetPagesByUser> {
  /**
   * Applies member injection to each GetPagesByUser once it has been constructed by get.
   */
  private final MembersInjector<GetPagesByUser> getPagesByUserMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<PageRepository> pageRepositoryProvider;

  public GetPagesByUser_Factory(
      MembersInjector<GetPagesByUser> getPagesByUserMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    // Each null check is an assert, which has no effect unless the JVM runs with assertions
    // enabled.
    assert getPagesByUserMembersInjector != null;
    this.getPagesByUserMembersInjector = getPagesByUserMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public GetPagesByUser get() {
    return MembersInjectors.injectMembers(
        getPagesByUserMembersInjector,
        new GetPagesByUser(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            pageRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns the factory as Factory<GetPagesByUser>.
   */
  public static Factory<GetPagesByUser> create(
      MembersInjector<GetPagesByUser> getPagesByUserMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new GetPagesByUser_Factory(
        getPagesByUserMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        pageRepositoryProvider);
  }
}
