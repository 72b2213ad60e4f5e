/*
 * Dagger factory that creates a new SubscribeToTopic on every get call. It pulls the scheduler and
 * repository values from their providers at that moment, constructs the use case, then applies the
 * members injector to it. create is a static shortcut around the constructor. Sharing of instances
 * depends only on how the given providers are scoped.
 */
package com.branotro.domain.interactor.app;

import com.branotro.domain.repository.AppRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubscribeToTopic_Factory implements Factory<SubscribeToTopic> {
  private final MembersInjector<SubscribeToTopic> subscribeToTopicMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<AppRepository> appRepositoryProvider;

  public SubscribeToTopic_Factory(
      MembersInjector<SubscribeToTopic> subscribeToTopicMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<AppRepository> appRepositoryProvider) {
    // Checked only when assertions are enabled; without them a null provider fails later, when get
    // dereferences it.
    assert subscribeToTopicMembersInjector != null;
    this.subscribeToTopicMembersInjector = subscribeToTopicMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public SubscribeToTopic get() {
    // Each call builds a new object, so two callers never share a use case or its stored
    // subscription unless they share the returned instance.
    return MembersInjectors.injectMembers(
        subscribeToTopicMembersInjector,
        new SubscribeToTopic(
            subscribeOnProvider.get(), observeOnProvider.get(), appRepositoryProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor and returns the factory through the Factory
   * interface type.
   */
  public static Factory<SubscribeToTopic> create(
      MembersInjector<SubscribeToTopic> subscribeToTopicMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new SubscribeToTopic_Factory(
        subscribeToTopicMembersInjector, subscribeOnProvider, observeOnProvider, appRepositoryProvider);
  }
}
