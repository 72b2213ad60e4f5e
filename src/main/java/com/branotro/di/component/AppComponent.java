/*
 * Declares the application-wide object graph: the two scheduler holders, the event bus and one
 * interface per repository, all built from AppModule and RepositoryModule. Each getter is a
 * binding that this component exposes to components depending on it. Under AppScope, each scoped
 * binding is a single instance per component object.
 */
package com.branotro.di.component;

import com.branotro.di.module.AppModule;
import com.branotro.di.module.RepositoryModule;
import com.branotro.di.scope.AppScope;
import com.branotro.domain.repository.AppRepository;
import com.branotro.domain.repository.AuthRepository;
import com.branotro.domain.repository.CategoryRepository;
import com.branotro.domain.repository.FaqRepository;
import com.branotro.domain.repository.FlagRepository;
import com.branotro.domain.repository.LanguageRepository;
import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.repository.RewardRepository;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.Component;

import org.greenrobot.eventbus.EventBus;

@AppScope
@Component(modules = {AppModule.class, RepositoryModule.class})
public interface AppComponent {

    // A component that names this one as a dependency can draw only the types listed here, so a
    // new repository needs its own getter to reach those components.
    SubscribeOn getSubscribeOn();

    ObserveOn getObserveOn();

    EventBus getEventBus();

    AuthRepository getAuthRepository();

    PageRepository getPageRepository();

    CategoryRepository getCategoryRepository();

    UserRepository getUserRepository();

    RewardRepository getRewardRepository();

    AppRepository getAppRepository();

    LanguageRepository getLanguageRepository();

    FaqRepository getFaqRepository();

    FlagRepository getFlagRepository();
}
