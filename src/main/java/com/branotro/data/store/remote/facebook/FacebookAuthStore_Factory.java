/*
 * Hands out FacebookAuthStore objects through one enum constant, building a new store on each
 * get() call.
 */
package com.branotro.data.store.remote.facebook;

import dagger.internal.Factory;

public enum FacebookAuthStore_Factory implements Factory<FacebookAuthStore> {
  INSTANCE;

  @Override
  public FacebookAuthStore get() {
    return new FacebookAuthStore();
  }

  public static Factory<FacebookAuthStore> create() {
    return INSTANCE;
  }
}
