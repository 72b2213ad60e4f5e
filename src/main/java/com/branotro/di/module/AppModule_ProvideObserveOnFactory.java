/*
 * Hands the ObserveOn value from AppModule.provideObserveOn() to Dagger through the Factory
 * interface, calling the module on each get().
 */
package com.branotro.di.module;

import com.branotro.domain.scheduler.ObserveOn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideObserveOnFactory implements Factory<ObserveOn> {
  private final AppModule module;

  public AppModule_ProvideObserveOnFactory(AppModule module) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null module is stored
    // and fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ObserveOn get() {
    return Preconditions.checkNotNull(
        module.provideObserveOn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObserveOn> create(AppModule module) {
    return new AppModule_ProvideObserveOnFactory(module);
  }
}
