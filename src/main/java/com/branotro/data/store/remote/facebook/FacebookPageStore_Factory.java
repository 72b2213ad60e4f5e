/*
 * Supplies FacebookPageStore objects through a single enum constant, constructing a new store on
 * every get() call.
 */
package com.branotro.data.store.remote.facebook;

import dagger.internal.Factory;

public enum FacebookPageStore_Factory implements Factory<FacebookPageStore> {
  INSTANCE;

  @Override
  public FacebookPageStore get() {
    return new FacebookPageStore();
  }

  public static Factory<FacebookPageStore> create() {
    return INSTANCE;
  }
}
