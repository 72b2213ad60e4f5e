/*
 * Supplies SessionDataRepository instances for Dagger, building each one from an in-memory session
 * and a preferences helper taken from their providers.
 */
package com.branotro.data.repository;

import com.branotro.data.store.local.InMemorySession;
import com.branotro.data.store.local.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionDataRepository_Factory implements Factory<SessionDataRepository> {
  private final Provider<InMemorySession> inMemorySessionProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SessionDataRepository_Factory(
      Provider<InMemorySession> inMemorySessionProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These checks run only when assertions are enabled, so otherwise a null provider fails later
    // in get instead.
    assert inMemorySessionProvider != null;
    this.inMemorySessionProvider = inMemorySessionProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SessionDataRepository get() {
    // No members injector is applied here, and every call constructs a new repository from fresh
    // provider lookups.
    return new SessionDataRepository(inMemorySessionProvider.get(), preferencesHelperProvider.get());
  }

  public static Factory<SessionDataRepository> create(
      Provider<InMemorySession> inMemorySessionProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SessionDataRepository_Factory(inMemorySessionProvider, preferencesHelperProvider);
  }
}
