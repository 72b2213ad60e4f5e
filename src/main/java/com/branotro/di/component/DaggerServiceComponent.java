/*
 * Builds the smaller graph needed to inject MyFirebaseInstanceIDService. Schedulers, network
 * manager, session and context from AppModule feed a UserRepository, which together with the
 * schedulers feeds PersistToken, which the members injector hands to the service. initialize
 * assembles the chain once in dependency order, and inject runs the members injector on each
 * service passed in. The DoubleCheck caches belong to this component object, apart from those held
 * by any DaggerAppComponent.
 */
package com.branotro.di.component;

import android.content.Context;

import com.branotro.common.firebase.MyFirebaseInstanceIDService;
import com.branotro.common.firebase.MyFirebaseInstanceIDService_MembersInjector;
import com.branotro.data.manager.NetworkManager;
import com.branotro.data.repository.SessionDataRepository;
import com.branotro.data.repository.SessionDataRepository_Factory;
import com.branotro.data.repository.UserDataRepository;
import com.branotro.data.repository.UserDataRepository_Factory;
import com.branotro.data.store.local.InMemorySession;
import com.branotro.data.store.local.PreferencesHelper;
import com.branotro.data.store.local.PreferencesHelper_Factory;
import com.branotro.data.store.remote.api.ServiceGenerator_Factory;
import com.branotro.di.module.AppModule;
import com.branotro.di.module.AppModule_ProvideApplicationContextFactory;
import com.branotro.di.module.AppModule_ProvideInMemorySessionFactory;
import com.branotro.di.module.AppModule_ProvideNetworkManagerFactory;
import com.branotro.di.module.AppModule_ProvideObserveOnFactory;
import com.branotro.di.module.AppModule_ProvideSubscribeOnFactory;
import com.branotro.di.module.RepositoryModule;
import com.branotro.di.module.RepositoryModule_ProvidesUserRepositoryFactory;
import com.branotro.domain.interactor.user.PersistToken;
import com.branotro.domain.interactor.user.PersistToken_Factory;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<SubscribeOn> provideSubscribeOnProvider;

  private Provider<ObserveOn> provideObserveOnProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<InMemorySession> provideInMemorySessionProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<SessionDataRepository> sessionDataRepositoryProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserRepository> providesUserRepositoryProvider;

  /**
   * Unscoped, so every get builds a new PersistToken from the cached schedulers and user
   * repository.
   */
  private Provider<PersistToken> persistTokenProvider;

  /**
   * Holds persistTokenProvider and draws from it whenever injectMembers runs.
   */
  private MembersInjector<MyFirebaseInstanceIDService> myFirebaseInstanceIDServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same ordering rule as the app component: each provider must be assigned before a later factory
   * captures it. No EventBus binding is built here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideSubscribeOnProvider =
        DoubleCheck.provider(AppModule_ProvideSubscribeOnFactory.create(builder.appModule));

    this.provideObserveOnProvider =
        DoubleCheck.provider(AppModule_ProvideObserveOnFactory.create(builder.appModule));

    this.provideNetworkManagerProvider =
        DoubleCheck.provider(AppModule_ProvideNetworkManagerFactory.create(builder.appModule));

    this.provideInMemorySessionProvider =
        DoubleCheck.provider(AppModule_ProvideInMemorySessionFactory.create(builder.appModule));

    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.preferencesHelperProvider =
        PreferencesHelper_Factory.create(provideApplicationContextProvider);

    this.sessionDataRepositoryProvider =
        SessionDataRepository_Factory.create(
            provideInMemorySessionProvider, preferencesHelperProvider);

    // Built with the same inputs as in the app component, including the direct PreferencesHelper.
    this.userDataRepositoryProvider =
        UserDataRepository_Factory.create(
            MembersInjectors.<UserDataRepository>noOp(),
            provideNetworkManagerProvider,
            ServiceGenerator_Factory.create(),
            sessionDataRepositoryProvider,
            preferencesHelperProvider);

    // Caching at the interface level keeps one UserRepository per component, so every PersistToken
    // built here shares it.
    this.providesUserRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesUserRepositoryFactory.create(
                builder.repositoryModule, userDataRepositoryProvider));

    // noOp means PersistToken gets everything through its constructor; it must follow the
    // scheduler and user repository providers it captures.
    this.persistTokenProvider =
        PersistToken_Factory.create(
            MembersInjectors.<PersistToken>noOp(),
            provideSubscribeOnProvider,
            provideObserveOnProvider,
            providesUserRepositoryProvider);

    this.myFirebaseInstanceIDServiceMembersInjector =
        MyFirebaseInstanceIDService_MembersInjector.create(persistTokenProvider);
  }

  /**
   * Must run before the service uses its injected members; each call draws from the unscoped
   * persistTokenProvider.
   */
  @Override
  public void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService) {
    myFirebaseInstanceIDServiceMembersInjector.injectMembers(myFirebaseInstanceIDService);
  }

  public static final class Builder {
    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    /**
     * Same rules as the app builder: AppModule is required, otherwise IllegalStateException; a
     * missing RepositoryModule is replaced with a new default one.
     */
    public ServiceComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull; a repeated call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
