/*
 * Supplies ServiceGenerator objects through a single enum constant, building a new one on every
 * get() call.
 */
package com.branotro.data.store.remote.api;

import dagger.internal.Factory;

public enum ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  INSTANCE;

  @Override
  public ServiceGenerator get() {
    return new ServiceGenerator();
  }

  public static Factory<ServiceGenerator> create() {
    return INSTANCE;
  }
}
