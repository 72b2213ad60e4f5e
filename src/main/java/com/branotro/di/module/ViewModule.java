/*
 * Declares a Dagger module with no bindings; including it adds nothing to the graph.
 */
package com.branotro.di.module;

import dagger.Module;

@Module
public class ViewModule {

}
