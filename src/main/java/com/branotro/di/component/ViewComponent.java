/*
 * Declares the screen-level component that injects the listed activities and fragments from
 * ViewModule plus whatever AppComponent exposes through its getters. ViewScope bindings are cached
 * per ViewComponent object, apart from the app-scoped objects it reuses through the dependency.
 */
package com.branotro.di.component;

import com.branotro.di.module.ViewModule;
import com.branotro.di.scope.ViewScope;
import com.branotro.view.faq.FaqFragment;
import com.branotro.view.login.LoginActivity;
import com.branotro.view.main.MainActivity;
import com.branotro.view.pages.configuration.PageConfigurationDialogFragment;
import com.branotro.view.pages.earn_coins.EarnCoinsActivity;
import com.branotro.view.pages.flag.PageFlagDialogFragment;
import com.branotro.view.pages.interests.PageInterestsDialogFragment;
import com.branotro.view.pages.like.PageLikeActivity;
import com.branotro.view.pages.my_pages.MyPagesFragment;
import com.branotro.view.pages.ranking.top_liked.PagesTopLikedFragment;
import com.branotro.view.pages.ranking.top_liker.PagesTopLikerFragment;
import com.branotro.view.splash.SplashActivity;

import dagger.Component;

/**
 * The dependency gives access only to the types returned by AppComponent's getters, not to every
 * binding in AppModule or RepositoryModule.
 */
@ViewScope
@Component(dependencies = AppComponent.class, modules = ViewModule.class)
public interface ViewComponent {

    /**
     * Overloads resolve on the argument's static type, so a subclass of a listed screen gets only
     * the listed class's fields filled.
     */
    void inject(SplashActivity splashActivity);

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(MyPagesFragment myPagesFragment);

    void inject(PageConfigurationDialogFragment pageConfigurationDialogFragment);

    void inject(PageInterestsDialogFragment pageInterestsDialogFragment);

    void inject(PageFlagDialogFragment pageFlagDialogFragment);

    void inject(PagesTopLikedFragment pagesTopLikedFragment);

    void inject(PagesTopLikerFragment pagesTopLikerFragment);

    void inject(FaqFragment faqFragment);

    void inject(EarnCoinsActivity earnCoinsActivity);

    void inject(PageLikeActivity pageLikeActivity);
}
