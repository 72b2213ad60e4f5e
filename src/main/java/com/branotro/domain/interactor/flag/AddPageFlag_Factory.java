/*
 * Dagger factory that builds AddPageFlag on demand. Each get call pulls a SubscribeOn, an
 * ObserveOn and a FlagRepository from its providers, passes them to the constructor in that order,
 * and then hands the new object to the members injector before returning it.
 */
package com.branotro.domain.interactor.flag;

import com.branotro.domain.repository.FlagRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddPageFlag_Factory implements Factory<AddPageFlag> {
  /**
   * Applies any field or method injection to each new instance once the constructor has run.
   */
  private final MembersInjector<AddPageFlag> addPageFlagMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<FlagRepository> flagRepositoryProvider;

  public AddPageFlag_Factory(
      MembersInjector<AddPageFlag> addPageFlagMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<FlagRepository> flagRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored without any check.
    assert addPageFlagMembersInjector != null;
    this.addPageFlagMembersInjector = addPageFlagMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert flagRepositoryProvider != null;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public AddPageFlag get() {
    return MembersInjectors.injectMembers(
        addPageFlagMembersInjector,
        new AddPageFlag(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            flagRepositoryProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as the
   * Factory interface.
   */
  public static Factory<AddPageFlag> create(
      MembersInjector<AddPageFlag> addPageFlagMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<FlagRepository> flagRepositoryProvider) {
    return new AddPageFlag_Factory(
        addPageFlagMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        flagRepositoryProvider);
  }
}
