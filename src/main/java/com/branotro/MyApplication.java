/*
 * Builds the Dagger AppComponent on the first getAppComponent() call and returns that same object
 * afterwards; get(Context) reaches this application from any context through its application
 * context.
 */
package com.branotro;

import android.app.Application;
import android.content.Context;

import com.branotro.di.component.AppComponent;
import com.branotro.di.component.DaggerAppComponent;
import com.branotro.di.module.AppModule;

/**
 * Holds the one AppComponent of the process, which every screen's ViewComponent depends on.
 */
public class MyApplication extends Application {

    private AppComponent appComponent;

    public static MyApplication get(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        // The component is built only once. AppModule receives this application, which it later
        // serves as the app-wide Context.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }
}
