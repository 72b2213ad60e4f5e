/*
 * Declares a component whose only job is to inject MyFirebaseInstanceIDService from AppModule and
 * RepositoryModule bindings under AppScope.
 */
package com.branotro.di.component;

import com.branotro.common.firebase.MyFirebaseInstanceIDService;
import com.branotro.di.module.AppModule;
import com.branotro.di.module.RepositoryModule;
import com.branotro.di.scope.AppScope;

import dagger.Component;

@AppScope
@Component(modules = {AppModule.class, RepositoryModule.class})
public interface ServiceComponent {

    void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService);
}
