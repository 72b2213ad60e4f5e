package com.branotro.di.module;

import android.content.Context;

import com.branotro.MyApplication;
import com.branotro.data.manager.NetworkManager;
import com.branotro.data.store.local.InMemorySession;
import com.branotro.di.scope.AppScope;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.Module;
import dagger.Provides;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Application-wide bindings: the schedulers use cases run on, the event bus, the network check,
 * the in-memory session and the application context.
 */
@Module
public class AppModule {

    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @AppScope
    @Provides
    SubscribeOn provideSubscribeOn() {
        return Schedulers::io;
    }

    @AppScope
    @Provides
    ObserveOn provideObserveOn() {
        return AndroidSchedulers::mainThread;
    }

    /**
     * The default bus, so subscribers injected with it receive what the repositories post on
     * EventBus.getDefault().
     */
    @AppScope
    @Provides
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @AppScope
    @Provides
    NetworkManager provideNetworkManager() {
        return new NetworkManager(application);
    }

    @AppScope
    @Provides
    InMemorySession provideInMemorySession() {
        return new InMemorySession();
    }

    @AppScope
    @Provides
    Context provideApplicationContext() {
        return application;
    }
}
