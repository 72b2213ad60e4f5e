/*
 * Defines a permission name as a compile-time string constant for code to reference.
 */
package com.branotro;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.branotro.permission.C2D_MESSAGE";
  }
}
