/*
 * Implements AppComponent by wiring Provider objects once in initialize and returning their
 * results from the getters. Builder collects the two modules, supplies a default RepositoryModule
 * and passes itself to the private constructor, which builds the whole provider chain at once.
 * Providers wrapped in DoubleCheck keep their first result, so the schedulers, event bus, network
 * manager, in-memory session, context and each repository interface are single per component
 * object. The data repositories, PreferencesHelper and SessionDataRepository come from plain
 * factories that build a new object on every get.
 */
package com.branotro.di.component;

import android.content.Context;

import com.branotro.data.manager.NetworkManager;
import com.branotro.data.repository.AppDataRepository;
import com.branotro.data.repository.AppDataRepository_Factory;
import com.branotro.data.repository.AuthDataRepository;
import com.branotro.data.repository.AuthDataRepository_Factory;
import com.branotro.data.repository.CategoryDataRepository;
import com.branotro.data.repository.CategoryDataRepository_Factory;
import com.branotro.data.repository.FaqDataRepository;
import com.branotro.data.repository.FaqDataRepository_Factory;
import com.branotro.data.repository.FlagDataRepository;
import com.branotro.data.repository.FlagDataRepository_Factory;
import com.branotro.data.repository.LanguageDataRepository;
import com.branotro.data.repository.LanguageDataRepository_Factory;
import com.branotro.data.repository.PageDataRepository;
import com.branotro.data.repository.PageDataRepository_Factory;
import com.branotro.data.repository.RewardDataRepository;
import com.branotro.data.repository.RewardDataRepository_Factory;
import com.branotro.data.repository.SessionDataRepository;
import com.branotro.data.repository.SessionDataRepository_Factory;
import com.branotro.data.repository.UserDataRepository;
import com.branotro.data.repository.UserDataRepository_Factory;
import com.branotro.data.store.local.InMemorySession;
import com.branotro.data.store.local.PreferencesHelper;
import com.branotro.data.store.local.PreferencesHelper_Factory;
import com.branotro.data.store.remote.api.ServiceGenerator_Factory;
import com.branotro.data.store.remote.facebook.FacebookAuthStore_Factory;
import com.branotro.data.store.remote.facebook.FacebookPageStore_Factory;
import com.branotro.data.store.remote.firebase.FirebaseAppStore_Factory;
import com.branotro.data.store.remote.firebase.FirebaseAuthStore_Factory;
import com.branotro.di.module.AppModule;
import com.branotro.di.module.AppModule_ProvideApplicationContextFactory;
import com.branotro.di.module.AppModule_ProvideEventBusFactory;
import com.branotro.di.module.AppModule_ProvideInMemorySessionFactory;
import com.branotro.di.module.AppModule_ProvideNetworkManagerFactory;
import com.branotro.di.module.AppModule_ProvideObserveOnFactory;
import com.branotro.di.module.AppModule_ProvideSubscribeOnFactory;
import com.branotro.di.module.RepositoryModule;
import com.branotro.di.module.RepositoryModule_ProvidesAppRepositoryFactory;
import com.branotro.di.module.RepositoryModule_ProvidesAuthRepositoryFactory;
import com.branotro.di.module.RepositoryModule_ProvidesCategoryRepositoryFactory;
import com.branotro.di.module.RepositoryModule_ProvidesFaqRepositoryFactory;
import com.branotro.di.module.RepositoryModule_ProvidesFlagRepositoryFactory;
import com.branotro.di.module.RepositoryModule_ProvidesLanguageRepositoryFactory;
import com.branotro.di.module.RepositoryModule_ProvidesPageRepositoryFactory;
import com.branotro.di.module.RepositoryModule_ProvidesRewardRepositoryFactory;
import com.branotro.di.module.RepositoryModule_ProvidesUserRepositoryFactory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Scheduler holders are cached, so every getSubscribeOn call on one component returns the same
   * object.
   */
  private Provider<SubscribeOn> provideSubscribeOnProvider;

  private Provider<ObserveOn> provideObserveOnProvider;

  private Provider<EventBus> provideEventBusProvider;

  /**
   * The cached application context is the only input to PreferencesHelper, which is rebuilt on
   * every get of preferencesHelperProvider.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * One InMemorySession per component is shared by every SessionDataRepository built below, so
   * in-memory session state is common to all repositories even though each data repository
   * receives its own SessionDataRepository.
   */
  private Provider<InMemorySession> provideInMemorySessionProvider;

  private Provider<SessionDataRepository> sessionDataRepositoryProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  /**
   * Each XDataRepository provider is unscoped and is used only by the cached interface provider
   * after it, so the data object is built once, on the first get of its interface.
   */
  private Provider<AuthDataRepository> authDataRepositoryProvider;

  private Provider<AuthRepository> providesAuthRepositoryProvider;

  private Provider<PageDataRepository> pageDataRepositoryProvider;

  private Provider<PageRepository> providesPageRepositoryProvider;

  private Provider<CategoryDataRepository> categoryDataRepositoryProvider;

  private Provider<CategoryRepository> providesCategoryRepositoryProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserRepository> providesUserRepositoryProvider;

  private Provider<RewardDataRepository> rewardDataRepositoryProvider;

  private Provider<RewardRepository> providesRewardRepositoryProvider;

  private Provider<AppDataRepository> appDataRepositoryProvider;

  private Provider<AppRepository> providesAppRepositoryProvider;

  private Provider<LanguageDataRepository> languageDataRepositoryProvider;

  private Provider<LanguageRepository> providesLanguageRepositoryProvider;

  private Provider<FaqDataRepository> faqDataRepositoryProvider;

  private Provider<FaqRepository> providesFaqRepositoryProvider;

  private Provider<FlagDataRepository> flagDataRepositoryProvider;

  private Provider<FlagRepository> providesFlagRepositoryProvider;

  /**
   * The assert runs only when the VM has assertions enabled; build() is the only caller and always
   * passes its own non-null Builder.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component, since both the component constructor and the Builder
   * constructor are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields as they stand at that moment, so a
   * field read before it is assigned would hand null to its consumer. The six AppModule bindings
   * come first, then the preferences and session chain, then each data repository followed by its
   * interface wrapper.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck stores the factory's first result under locking, so even concurrent first calls
    // yield one SubscribeOn per component.
    this.provideSubscribeOnProvider =
        DoubleCheck.provider(AppModule_ProvideSubscribeOnFactory.create(builder.appModule));

    this.provideObserveOnProvider =
        DoubleCheck.provider(AppModule_ProvideObserveOnFactory.create(builder.appModule));

    this.provideEventBusProvider =
        DoubleCheck.provider(AppModule_ProvideEventBusFactory.create(builder.appModule));

    // This single NetworkManager is passed to every data repository factory below.
    this.provideNetworkManagerProvider =
        DoubleCheck.provider(AppModule_ProvideNetworkManagerFactory.create(builder.appModule));

    this.provideInMemorySessionProvider =
        DoubleCheck.provider(AppModule_ProvideInMemorySessionFactory.create(builder.appModule));

    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    // Not wrapped, so each consumer that asks receives a fresh PreferencesHelper built on the one
    // cached Context.
    this.preferencesHelperProvider =
        PreferencesHelper_Factory.create(provideApplicationContextProvider);

    // Needs both the cached in-memory session and the preferences provider, so it must come after
    // both assignments.
    this.sessionDataRepositoryProvider =
        SessionDataRepository_Factory.create(
            provideInMemorySessionProvider, preferencesHelperProvider);

    // noOp means the constructor builds the whole object and no field injection follows. The
    // Firebase and Facebook auth stores come from factories that take no inputs from this graph.
    this.authDataRepositoryProvider =
        AuthDataRepository_Factory.create(
            MembersInjectors.<AuthDataRepository>noOp(),
            provideNetworkManagerProvider,
            FirebaseAuthStore_Factory.create(),
            FacebookAuthStore_Factory.create(),
            sessionDataRepositoryProvider);

    // RepositoryModule maps the concrete AuthDataRepository to the AuthRepository interface; the
    // DoubleCheck here is what makes auth a single instance, since the inner factory is unscoped.
    this.providesAuthRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesAuthRepositoryFactory.create(
                builder.repositoryModule, authDataRepositoryProvider));

    // Pages combine the service generator, the Facebook page store and the session repository.
    this.pageDataRepositoryProvider =
        PageDataRepository_Factory.create(
            MembersInjectors.<PageDataRepository>noOp(),
            provideNetworkManagerProvider,
            ServiceGenerator_Factory.create(),
            FacebookPageStore_Factory.create(),
            sessionDataRepositoryProvider);

    this.providesPageRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesPageRepositoryFactory.create(
                builder.repositoryModule, pageDataRepositoryProvider));

    this.categoryDataRepositoryProvider =
        CategoryDataRepository_Factory.create(
            MembersInjectors.<CategoryDataRepository>noOp(),
            provideNetworkManagerProvider,
            ServiceGenerator_Factory.create(),
            sessionDataRepositoryProvider);

    this.providesCategoryRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesCategoryRepositoryFactory.create(
                builder.repositoryModule, categoryDataRepositoryProvider));

    // UserDataRepository is the only data repository here that also takes PreferencesHelper
    // directly, so one user repository is built with two PreferencesHelper objects: its own and
    // the one inside its SessionDataRepository.
    this.userDataRepositoryProvider =
        UserDataRepository_Factory.create(
            MembersInjectors.<UserDataRepository>noOp(),
            provideNetworkManagerProvider,
            ServiceGenerator_Factory.create(),
            sessionDataRepositoryProvider,
            preferencesHelperProvider);

    this.providesUserRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesUserRepositoryFactory.create(
                builder.repositoryModule, userDataRepositoryProvider));

    this.rewardDataRepositoryProvider =
        RewardDataRepository_Factory.create(
            MembersInjectors.<RewardDataRepository>noOp(),
            provideNetworkManagerProvider,
            ServiceGenerator_Factory.create(),
            sessionDataRepositoryProvider);

    this.providesRewardRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesRewardRepositoryFactory.create(
                builder.repositoryModule, rewardDataRepositoryProvider));

    // AppDataRepository takes no session repository; its inputs are the network manager, the
    // service generator and the Firebase app store.
    this.appDataRepositoryProvider =
        AppDataRepository_Factory.create(
            MembersInjectors.<AppDataRepository>noOp(),
            provideNetworkManagerProvider,
            ServiceGenerator_Factory.create(),
            FirebaseAppStore_Factory.create());

    this.providesAppRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesAppRepositoryFactory.create(
                builder.repositoryModule, appDataRepositoryProvider));

    this.languageDataRepositoryProvider =
        LanguageDataRepository_Factory.create(
            MembersInjectors.<LanguageDataRepository>noOp(),
            provideNetworkManagerProvider,
            ServiceGenerator_Factory.create(),
            sessionDataRepositoryProvider);

    this.providesLanguageRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesLanguageRepositoryFactory.create(
                builder.repositoryModule, languageDataRepositoryProvider));

    this.faqDataRepositoryProvider =
        FaqDataRepository_Factory.create(
            MembersInjectors.<FaqDataRepository>noOp(),
            provideNetworkManagerProvider,
            ServiceGenerator_Factory.create(),
            sessionDataRepositoryProvider);

    this.providesFaqRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFaqRepositoryFactory.create(
                builder.repositoryModule, faqDataRepositoryProvider));

    this.flagDataRepositoryProvider =
        FlagDataRepository_Factory.create(
            MembersInjectors.<FlagDataRepository>noOp(),
            provideNetworkManagerProvider,
            ServiceGenerator_Factory.create(),
            sessionDataRepositoryProvider);

    this.providesFlagRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFlagRepositoryFactory.create(
                builder.repositoryModule, flagDataRepositoryProvider));
  }

  /**
   * Each getter returns the cached instance, so repeated calls on the same component give back the
   * same object.
   */
  @Override
  public SubscribeOn getSubscribeOn() {
    return provideSubscribeOnProvider.get();
  }

  @Override
  public ObserveOn getObserveOn() {
    return provideObserveOnProvider.get();
  }

  @Override
  public EventBus getEventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public AuthRepository getAuthRepository() {
    return providesAuthRepositoryProvider.get();
  }

  @Override
  public PageRepository getPageRepository() {
    return providesPageRepositoryProvider.get();
  }

  @Override
  public CategoryRepository getCategoryRepository() {
    return providesCategoryRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return providesUserRepositoryProvider.get();
  }

  @Override
  public RewardRepository getRewardRepository() {
    return providesRewardRepositoryProvider.get();
  }

  @Override
  public AppRepository getAppRepository() {
    return providesAppRepositoryProvider.get();
  }

  @Override
  public LanguageRepository getLanguageRepository() {
    return providesLanguageRepositoryProvider.get();
  }

  @Override
  public FaqRepository getFaqRepository() {
    return providesFaqRepositoryProvider.get();
  }

  @Override
  public FlagRepository getFlagRepository() {
    return providesFlagRepositoryProvider.get();
  }

  /**
   * Collects the modules before construction; calling build() twice gives two separate components,
   * each with its own caches, sharing the same module objects.
   */
  public static final class Builder {
    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule is mandatory: without it build() throws IllegalStateException naming the module
      // class, before any provider exists.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // RepositoryModule falls back to a new instance made with its no-argument constructor, so
      // callers may skip repositoryModule().
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException from checkNotNull rather than later in
     * build(); a second call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; the same null check and replace-on-repeat rule as appModule apply.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
