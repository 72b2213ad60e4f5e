/*
 * Runtime-retained scope annotation for bindings, without the Singleton marker that AppScope
 * carries.
 */
package com.branotro.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewScope
{
}
