/*
 * Exposes AppModule.provideInMemorySession() to Dagger as a Factory; every get() calls the module
 * method again and returns its result.
 */
package com.branotro.di.module;

import com.branotro.data.store.local.InMemorySession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideInMemorySessionFactory implements Factory<InMemorySession> {
  private final AppModule module;

  public AppModule_ProvideInMemorySessionFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InMemorySession get() {
    // A null result throws NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideInMemorySession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InMemorySession> create(AppModule module) {
    return new AppModule_ProvideInMemorySessionFactory(module);
  }
}
