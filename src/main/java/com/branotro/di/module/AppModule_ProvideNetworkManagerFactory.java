/*
 * Adapts AppModule.provideNetworkManager() to Dagger's Factory interface. That method constructs a
 * new NetworkManager on each call, so two get() calls here yield two separate instances.
 */
package com.branotro.di.module;

import com.branotro.data.manager.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no instance. Each get() calls provideNetworkManager() again and returns whatever it yields.
 */
public final class AppModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final AppModule module;

  public AppModule_ProvideNetworkManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkManager get() {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideNetworkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkManager> create(AppModule module) {
    return new AppModule_ProvideNetworkManagerFactory(module);
  }
}
