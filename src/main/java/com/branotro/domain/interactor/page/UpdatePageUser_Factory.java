package com.branotro.domain.interactor.page;

import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies UpdatePageUser instances, each constructed first and then passed to member injection.
 */
public final class UpdatePageUser_Factory implements Factory<UpdatePageUser> {
  private final MembersInjector<UpdatePageUser> updatePageUserMembersInjector;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  public UpdatePageUser_Factory(
      MembersInjector<UpdatePageUser> updatePageUserMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    // These checks run only with JVM assertions enabled. Otherwise a null provider is accepted
    // here and fails when get() first calls it.
    assert updatePageUserMembersInjector != null;
    this.updatePageUserMembersInjector = updatePageUserMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert pageRepositoryProvider != null;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public UpdatePageUser get() {
    // Every call builds a separate UpdatePageUser from newly requested provider values. Member
    // injection is applied after construction.
    return MembersInjectors.injectMembers(
        updatePageUserMembersInjector,
        new UpdatePageUser(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            pageRepositoryProvider.get()));
  }

  /**
   * Static entry point that behaves the same as the constructor.
   */
  public static Factory<UpdatePageUser> create(
      MembersInjector<UpdatePageUser> updatePageUserMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<PageRepository> pageRepositoryProvider) {
    return new UpdatePageUser_Factory(
        updatePageUserMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        pageRepositoryProvider);
  }
}
