/*
 * Dagger factory that produces GetAllLanguages objects. get obtains a SubscribeOn, an ObserveOn
 * and a LanguageRepository from the stored providers and constructs the use case with them in
 * constructor order. It then lets the members injector complete any remaining injection and
 * returns the same object.
 */
package com.branotro.domain.interactor.language;

import com.branotro.domain.repository.LanguageRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAllLanguages_Factory implements Factory<GetAllLanguages> {
  /**
   * Completes injection on each newly constructed GetAllLanguages; it receives the object that get
   * has just created.
   */
  private final MembersInjector<GetAllLanguages> getAllLanguagesMembersInjector;
  private final Provider<SubscribeOn> subscribeOnProvider;
  private final Provider<ObserveOn> observeOnProvider;
  private final Provider<LanguageRepository> languageRepositoryProvider;

  public GetAllLanguages_Factory(
      MembersInjector<GetAllLanguages> getAllLanguagesMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    // Null checks here are assert statements, which the JVM skips unless assertions are turned on.
    assert getAllLanguagesMembersInjector != null;
    this.getAllLanguagesMembersInjector = getAllLanguagesMembersInjector;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
    assert languageRepositoryProvider != null;
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public GetAllLanguages get() {
    return MembersInjectors.injectMembers(
        getAllLanguagesMembersInjector,
        new GetAllLanguages(
            subscribeOnProvider.get(),
            observeOnProvider.get(),
            languageRepositoryProvider.get()));
  }

  /**
   * Static alternative to the constructor with identical arguments, returning the factory through
   * its Factory interface type.
   */
  public static Factory<GetAllLanguages> create(
      MembersInjector<GetAllLanguages> getAllLanguagesMembersInjector,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new GetAllLanguages_Factory(
        getAllLanguagesMembersInjector,
        subscribeOnProvider,
        observeOnProvider,
        languageRepositoryProvider);
  }
}
