/*
 * Wraps AppModule.provideSubscribeOn() as a Dagger Factory of SubscribeOn, re-invoking the module
 * method on each get().
 */
package com.branotro.di.module;

import com.branotro.domain.scheduler.SubscribeOn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSubscribeOnFactory implements Factory<SubscribeOn> {
  private final AppModule module;

  public AppModule_ProvideSubscribeOnFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SubscribeOn get() {
    // Rejects a null SubscribeOn with NullPointerException, so a null never reaches the code that
    // asked for it.
    return Preconditions.checkNotNull(
        module.provideSubscribeOn(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscribeOn> create(AppModule module) {
    return new AppModule_ProvideSubscribeOnFactory(module);
  }
}
