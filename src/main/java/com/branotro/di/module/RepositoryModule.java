/*
 * Binds each domain repository interface to its data-layer class. Every @Provides method receives
 * the implementation from the Dagger graph and returns it unchanged under the interface type, so a
 * consumer that asks for, say, AuthRepository gets an AuthDataRepository. No method does any work
 * of its own; how the implementations are built is decided wherever Dagger finds them. Every
 * binding carries the @AppScope annotation.
 */
package com.branotro.di.module;

import com.branotro.data.repository.AppDataRepository;
import com.branotro.data.repository.AuthDataRepository;
import com.branotro.data.repository.CategoryDataRepository;
import com.branotro.data.repository.FaqDataRepository;
import com.branotro.data.repository.FlagDataRepository;
import com.branotro.data.repository.LanguageDataRepository;
import com.branotro.data.repository.PageDataRepository;
import com.branotro.data.repository.RewardDataRepository;
import com.branotro.data.repository.UserDataRepository;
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

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    /**
     * The parameter type decides which implementation Dagger supplies; changing it to another
     * AuthRepository implementation swaps the binding for every consumer of the interface.
     */
    @AppScope
    @Provides
    AuthRepository providesAuthRepository(AuthDataRepository authRepository) {
        return authRepository;
    }

    @AppScope
    @Provides
    PageRepository providesPageRepository(PageDataRepository pageRepository) {
        return pageRepository;
    }

    @AppScope
    @Provides
    CategoryRepository providesCategoryRepository(CategoryDataRepository categoryRepository) {
        return categoryRepository;
    }

    @AppScope
    @Provides
    UserRepository providesUserRepository(UserDataRepository userDataRepository) {
        return userDataRepository;
    }

    @AppScope
    @Provides
    RewardRepository providesRewardRepository(RewardDataRepository rewardDataRepository) {
        return rewardDataRepository;
    }

    @AppScope
    @Provides
    AppRepository providesAppRepository(AppDataRepository appDataRepository) {
        return appDataRepository;
    }

    @AppScope
    @Provides
    LanguageRepository providesLanguageRepository(LanguageDataRepository languageDataRepository) {
        return languageDataRepository;
    }

    @AppScope
    @Provides
    FaqRepository providesFaqRepository(FaqDataRepository faqDataRepository) {
        return faqDataRepository;
    }

    @AppScope
    @Provides
    FlagRepository providesFlagRepository(FlagDataRepository flagDataRepository) {
        // Removing any of these methods leaves its interface unbound, which Dagger reports at
        // build time for each place that injects it.
        return flagDataRepository;
    }

}
