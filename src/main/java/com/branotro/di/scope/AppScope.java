/*
 * Runtime-retained scope annotation, itself marked Singleton, for tying bindings to one shared
 * scope.
 */
package com.branotro.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;
import javax.inject.Singleton;

@Scope
@Singleton
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope
{
}
