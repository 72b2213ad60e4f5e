/*
 * Wires a set of screens to their presenters and use-case objects. Everything is built from one
 * parent AppComponent: twelve adapters read schedulers, an EventBus and repositories from it. From
 * those, 25 use-case providers are made, each bound to the two scheduler providers and a
 * repository. Twelve presenter providers are then made from the use-case providers, and each is
 * wrapped in a MembersInjector. An inject call goes from the injector to the presenter provider,
 * down through the use-case providers, and ends at AppComponent getter calls. All wiring is done
 * once, in initialize(), so a component is ready as soon as Builder.build() returns it.
 */
package com.branotro.di.component;

import com.branotro.di.module.ViewModule;
import com.branotro.domain.interactor.app.GetAppInfo;
import com.branotro.domain.interactor.app.GetAppInfo_Factory;
import com.branotro.domain.interactor.app.SubscribeToTopic;
import com.branotro.domain.interactor.app.SubscribeToTopic_Factory;
import com.branotro.domain.interactor.authentication.SignInWithFacebook;
import com.branotro.domain.interactor.authentication.SignInWithFacebook_Factory;
import com.branotro.domain.interactor.authentication.SignOut;
import com.branotro.domain.interactor.authentication.SignOut_Factory;
import com.branotro.domain.interactor.category.GetAllCategories;
import com.branotro.domain.interactor.category.GetAllCategories_Factory;
import com.branotro.domain.interactor.faq.GetAllFaqs;
import com.branotro.domain.interactor.faq.GetAllFaqs_Factory;
import com.branotro.domain.interactor.flag.AddPageFlag;
import com.branotro.domain.interactor.flag.AddPageFlag_Factory;
import com.branotro.domain.interactor.flag.GetReasons;
import com.branotro.domain.interactor.flag.GetReasons_Factory;
import com.branotro.domain.interactor.language.GetAllLanguages;
import com.branotro.domain.interactor.language.GetAllLanguages_Factory;
import com.branotro.domain.interactor.page.GetPageToLike;
import com.branotro.domain.interactor.page.GetPageToLike_Factory;
import com.branotro.domain.interactor.page.GetPagesByUser;
import com.branotro.domain.interactor.page.GetPagesByUser_Factory;
import com.branotro.domain.interactor.page.GetPagesRankingByLikes;
import com.branotro.domain.interactor.page.GetPagesRankingByLikesGiven;
import com.branotro.domain.interactor.page.GetPagesRankingByLikesGiven_Factory;
import com.branotro.domain.interactor.page.GetPagesRankingByLikes_Factory;
import com.branotro.domain.interactor.page.LikePage;
import com.branotro.domain.interactor.page.LikePage_Factory;
import com.branotro.domain.interactor.page.SavePage;
import com.branotro.domain.interactor.page.SavePage_Factory;
import com.branotro.domain.interactor.page.SkipPage;
import com.branotro.domain.interactor.page.SkipPage_Factory;
import com.branotro.domain.interactor.page.UpdatePageUser;
import com.branotro.domain.interactor.page.UpdatePageUser_Factory;
import com.branotro.domain.interactor.reward.AddReward;
import com.branotro.domain.interactor.reward.AddReward_Factory;
import com.branotro.domain.interactor.user.CheckSawHint;
import com.branotro.domain.interactor.user.CheckSawHint_Factory;
import com.branotro.domain.interactor.user.CheckToken;
import com.branotro.domain.interactor.user.CheckToken_Factory;
import com.branotro.domain.interactor.user.GetCurrentUser;
import com.branotro.domain.interactor.user.GetCurrentUser_Factory;
import com.branotro.domain.interactor.user.GetUserInterests;
import com.branotro.domain.interactor.user.GetUserInterests_Factory;
import com.branotro.domain.interactor.user.RecoverSession;
import com.branotro.domain.interactor.user.RecoverSession_Factory;
import com.branotro.domain.interactor.user.SaveUserInterests;
import com.branotro.domain.interactor.user.SaveUserInterests_Factory;
import com.branotro.domain.interactor.user.UpdateLastAccess;
import com.branotro.domain.interactor.user.UpdateLastAccess_Factory;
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
import com.branotro.view.faq.FaqFragment;
import com.branotro.view.faq.FaqFragment_MembersInjector;
import com.branotro.view.faq.FaqPresenter;
import com.branotro.view.faq.FaqPresenter_Factory;
import com.branotro.view.login.LoginActivity;
import com.branotro.view.login.LoginActivity_MembersInjector;
import com.branotro.view.login.LoginPresenter;
import com.branotro.view.login.LoginPresenter_Factory;
import com.branotro.view.main.MainActivity;
import com.branotro.view.main.MainActivity_MembersInjector;
import com.branotro.view.main.MainPresenter;
import com.branotro.view.main.MainPresenter_Factory;
import com.branotro.view.pages.configuration.PageConfigurationDialogFragment;
import com.branotro.view.pages.configuration.PageConfigurationDialogFragment_MembersInjector;
import com.branotro.view.pages.configuration.PageConfigurationPresenter;
import com.branotro.view.pages.configuration.PageConfigurationPresenter_Factory;
import com.branotro.view.pages.earn_coins.EarnCoinsActivity;
import com.branotro.view.pages.earn_coins.EarnCoinsActivity_MembersInjector;
import com.branotro.view.pages.earn_coins.EarnCoinsPresenter;
import com.branotro.view.pages.earn_coins.EarnCoinsPresenter_Factory;
import com.branotro.view.pages.flag.PageFlagDialogFragment;
import com.branotro.view.pages.flag.PageFlagDialogFragment_MembersInjector;
import com.branotro.view.pages.flag.PageFlagPresenter;
import com.branotro.view.pages.flag.PageFlagPresenter_Factory;
import com.branotro.view.pages.interests.PageInterestsDialogFragment;
import com.branotro.view.pages.interests.PageInterestsDialogFragment_MembersInjector;
import com.branotro.view.pages.interests.PageInterestsPresenter;
import com.branotro.view.pages.interests.PageInterestsPresenter_Factory;
import com.branotro.view.pages.like.PageLikeActivity;
import com.branotro.view.pages.like.PageLikeActivity_MembersInjector;
import com.branotro.view.pages.like.PageLikePresenter;
import com.branotro.view.pages.like.PageLikePresenter_Factory;
import com.branotro.view.pages.my_pages.MyPagesFragment;
import com.branotro.view.pages.my_pages.MyPagesFragment_MembersInjector;
import com.branotro.view.pages.my_pages.MyPagesPresenter;
import com.branotro.view.pages.my_pages.MyPagesPresenter_Factory;
import com.branotro.view.pages.ranking.top_liked.PagesTopLikedFragment;
import com.branotro.view.pages.ranking.top_liked.PagesTopLikedFragment_MembersInjector;
import com.branotro.view.pages.ranking.top_liked.PagesTopLikedPresenter;
import com.branotro.view.pages.ranking.top_liked.PagesTopLikedPresenter_Factory;
import com.branotro.view.pages.ranking.top_liker.PagesTopLikerFragment;
import com.branotro.view.pages.ranking.top_liker.PagesTopLikerFragment_MembersInjector;
import com.branotro.view.pages.ranking.top_liker.PagesTopLikerPresenter;
import com.branotro.view.pages.ranking.top_liker.PagesTopLikerPresenter_Factory;
import com.branotro.view.splash.SplashActivity;
import com.branotro.view.splash.SplashActivity_MembersInjector;
import com.branotro.view.splash.SplashPresenter;
import com.branotro.view.splash.SplashPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Every provider and injector field is assigned exactly once, inside initialize(), and never
 * reassigned afterwards. Nothing in this class caches what a provider returns. Each get() passes
 * through the factories down to the parent component's getters again, so whether objects are
 * reused depends on those factories and on AppComponent.
 */
@SuppressWarnings({"unused","unchecked"})
public final class DaggerViewComponent implements ViewComponent {
  // Declared first, but assigned only after the SubscribeOn, ObserveOn and AppRepository providers
  // exist, because its factory is handed those three field values at creation.
  private Provider<GetAppInfo> getAppInfoProvider;

  // The two scheduler providers are passed to every use-case factory in initialize(). Changing
  // what they return affects all 25 use cases at once.
  private Provider<SubscribeOn> getSubscribeOnProvider;

  private Provider<ObserveOn> getObserveOnProvider;

  private Provider<AppRepository> getAppRepositoryProvider;

  // Used only by the splash presenter. It reads from the user repository, not the app repository
  // that the other two splash use cases share.
  private Provider<RecoverSession> recoverSessionProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<SubscribeToTopic> subscribeToTopicProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  // Holds the splash presenter provider. injectMembers asks that provider for a presenter each
  // time a SplashActivity is injected.
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<SignInWithFacebook> signInWithFacebookProvider;

  // Shared by the login and main presenters. Both receive this same provider object.
  private Provider<SignOut> signOutProvider;

  private Provider<AuthRepository> getAuthRepositoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  // Shared by the main and my-pages presenters.
  private Provider<GetCurrentUser> getCurrentUserProvider;

  private Provider<UpdateLastAccess> updateLastAccessProvider;

  private Provider<CheckToken> checkTokenProvider;

  // Shared by four presenters: main, earn-coins, top-liked and top-liker. Its wiring must stay
  // valid for all of them.
  private Provider<CheckSawHint> checkSawHintProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  // Read by both the my-pages presenter and the page-like presenter. It is built once, from the
  // page repository provider.
  private Provider<GetPagesByUser> getPagesByUserProvider;

  private Provider<PageRepository> getPageRepositoryProvider;

  // Comes straight from the parent component. Only the my-pages and earn-coins presenters receive
  // it.
  private Provider<EventBus> getEventBusProvider;

  private Provider<MyPagesPresenter> myPagesPresenterProvider;

  private MembersInjector<MyPagesFragment> myPagesFragmentMembersInjector;

  private Provider<PageConfigurationPresenter> pageConfigurationPresenterProvider;

  private Provider<GetAllLanguages> getAllLanguagesProvider;

  private Provider<LanguageRepository> getLanguageRepositoryProvider;

  // Reused by three presenters: page configuration, page interests and top-liked. It must be
  // assigned before any of their factories is created.
  private Provider<GetAllCategories> getAllCategoriesProvider;

  private Provider<CategoryRepository> getCategoryRepositoryProvider;

  private Provider<SavePage> savePageProvider;

  private Provider<UpdatePageUser> updatePageUserProvider;

  private MembersInjector<PageConfigurationDialogFragment> pageConfigurationDialogFragmentMembersInjector;

  private Provider<PageInterestsPresenter> pageInterestsPresenterProvider;

  private Provider<GetUserInterests> getUserInterestsProvider;

  private Provider<SaveUserInterests> saveUserInterestsProvider;

  private MembersInjector<PageInterestsDialogFragment> pageInterestsDialogFragmentMembersInjector;

  private Provider<EarnCoinsPresenter> earnCoinsPresenterProvider;

  private Provider<GetPageToLike> getPageToLikeProvider;

  private Provider<SkipPage> skipPageProvider;

  // Shared by the earn-coins presenter and the page-like presenter.
  private Provider<LikePage> likePageProvider;

  private Provider<AddReward> addRewardProvider;

  private Provider<RewardRepository> getRewardRepositoryProvider;

  private MembersInjector<EarnCoinsActivity> earnCoinsActivityMembersInjector;

  private Provider<PagesTopLikedPresenter> pagesTopLikedPresenterProvider;

  private Provider<GetPagesRankingByLikes> getPagesRankingByLikesProvider;

  private MembersInjector<PagesTopLikedFragment> pagesTopLikedFragmentMembersInjector;

  private Provider<PagesTopLikerPresenter> pagesTopLikerPresenterProvider;

  private Provider<GetPagesRankingByLikesGiven> getPagesRankingByLikesGivenProvider;

  private MembersInjector<PagesTopLikerFragment> pagesTopLikerFragmentMembersInjector;

  private Provider<FaqPresenter> faqPresenterProvider;

  private Provider<FaqRepository> getFaqRepositoryProvider;

  private Provider<GetAllFaqs> getAllFaqsProvider;

  private MembersInjector<FaqFragment> faqFragmentMembersInjector;

  private Provider<PageFlagPresenter> pageFlagPresenterProvider;

  private Provider<GetReasons> getReasonsProvider;

  private Provider<FlagRepository> getFlagRepositoryProvider;

  private Provider<AddPageFlag> addPageFlagProvider;

  private MembersInjector<PageFlagDialogFragment> pageFlagDialogFragmentMembersInjector;

  private Provider<PageLikePresenter> pageLikePresenterProvider;

  private MembersInjector<PageLikeActivity> pageLikeActivityMembersInjector;

  // Reachable only through Builder.build(), which has already rejected a missing AppComponent
  // before calling this.
  private DaggerViewComponent(Builder builder) {  
    // Runs only when assertions are enabled. Without them, a null builder would fail inside
    // initialize() on the first builder.appComponent read.
    assert builder != null;
    initialize(builder);
  }

  // A fresh Builder starts with no AppComponent, so appComponent(...) must be called before
  // build().
  public static Builder builder() {  
    return new Builder();
  }

  // The order of assignments matters. Each _Factory.create and _MembersInjector.create call
  // receives the current value of the provider fields passed to it. If a provider field were used
  // before its own assignment, the consumer would keep a null reference. For example,
  // getAppInfoProvider is built only after getSubscribeOnProvider, getObserveOnProvider and
  // getAppRepositoryProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each of the twelve anonymous Factory adapters follows one pattern. It copies the builder's
    // AppComponent into a final field and, on every get(), calls one getter of that component. It
    // returns the result, or throws if the result is null.
    this.getSubscribeOnProvider = new Factory<SubscribeOn>() {
      // Captured when the adapter is constructed, so later calls on the same Builder do not change
      // which AppComponent this component reads from.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SubscribeOn get() {    
        SubscribeOn provided = appComponent.getSubscribeOn();
        // A null from the parent getter is never passed on to a use case. It fails here with a
        // NullPointerException at get() time, not at build time.
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getObserveOnProvider = new Factory<ObserveOn>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ObserveOn get() {    
        ObserveOn provided = appComponent.getObserveOn();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getAppRepositoryProvider = new Factory<AppRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppRepository get() {    
        AppRepository provided = appComponent.getAppRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Every use-case factory is given a no-op MembersInjector, so no field injection runs on the
    // use case itself; only the scheduler and repository providers reach it.
    this.getAppInfoProvider = GetAppInfo_Factory.create(MembersInjectors.<GetAppInfo>noOp(), getSubscribeOnProvider, getObserveOnProvider, getAppRepositoryProvider);
    // The user repository adapter is used by more use cases than any other repository adapter:
    // session recovery, sign-in, current user, last access, token check, hint check and both
    // interest use cases.
    this.getUserRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {    
        UserRepository provided = appComponent.getUserRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Built after the user repository adapter that it takes as its last argument.
    this.recoverSessionProvider = RecoverSession_Factory.create(MembersInjectors.<RecoverSession>noOp(), getSubscribeOnProvider, getObserveOnProvider, getUserRepositoryProvider);
    // Shares getAppRepositoryProvider with getAppInfoProvider, so both splash use cases draw on
    // the same parent getter.
    this.subscribeToTopicProvider = SubscribeToTopic_Factory.create(MembersInjectors.<SubscribeToTopic>noOp(), getSubscribeOnProvider, getObserveOnProvider, getAppRepositoryProvider);
    // Ties three use cases together. Tracing inject(SplashActivity): the injector asks this
    // provider for a presenter, which pulls GetAppInfo, RecoverSession and SubscribeToTopic. Those
    // reach the app and user repository getters plus both scheduler getters on AppComponent.
    this.splashPresenterProvider = SplashPresenter_Factory.create(MembersInjectors.<SplashPresenter>noOp(), getAppInfoProvider, recoverSessionProvider, subscribeToTopicProvider);
    // The splash presenter provider must already be assigned here, because the injector keeps the
    // reference it is given.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
    this.getAuthRepositoryProvider = new Factory<AuthRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AuthRepository get() {    
        AuthRepository provided = appComponent.getAuthRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Built before the sign-in use case and the login presenter, and later reused by the main
    // presenter, so it must stay ahead of both in this sequence.
    this.signOutProvider = SignOut_Factory.create(MembersInjectors.<SignOut>noOp(), getSubscribeOnProvider, getObserveOnProvider, getAuthRepositoryProvider);
    // The only use-case factory given two repository providers, auth and user. Its argument order
    // must match that factory's create signature.
    this.signInWithFacebookProvider = SignInWithFacebook_Factory.create(MembersInjectors.<SignInWithFacebook>noOp(), getSubscribeOnProvider, getObserveOnProvider, getAuthRepositoryProvider, getUserRepositoryProvider);
    // Argument order is sign-out first, then sign-in. Swapping providers of different types would
    // not compile, but the order must follow the factory's create parameters.
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), signOutProvider, signInWithFacebookProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.getCurrentUserProvider = GetCurrentUser_Factory.create(MembersInjectors.<GetCurrentUser>noOp(), getSubscribeOnProvider, getObserveOnProvider, getUserRepositoryProvider);
    this.updateLastAccessProvider = UpdateLastAccess_Factory.create(MembersInjectors.<UpdateLastAccess>noOp(), getSubscribeOnProvider, getObserveOnProvider, getUserRepositoryProvider);
    this.checkTokenProvider = CheckToken_Factory.create(MembersInjectors.<CheckToken>noOp(), getSubscribeOnProvider, getObserveOnProvider, getUserRepositoryProvider);
    this.checkSawHintProvider = CheckSawHint_Factory.create(MembersInjectors.<CheckSawHint>noOp(), getSubscribeOnProvider, getObserveOnProvider, getUserRepositoryProvider);
    // Combines five use cases: current user, last access, sign-out, token check and hint check.
    // All five must be assigned above this line.
    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getCurrentUserProvider, updateLastAccessProvider, signOutProvider, checkTokenProvider, checkSawHintProvider);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    this.getPageRepositoryProvider = new Factory<PageRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PageRepository get() {    
        PageRepository provided = appComponent.getPageRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getPagesByUserProvider = GetPagesByUser_Factory.create(MembersInjectors.<GetPagesByUser>noOp(), getSubscribeOnProvider, getObserveOnProvider, getPageRepositoryProvider);
    // The EventBus adapter appears after the page use cases that do not need it, but before the
    // two presenters that do, which is all the ordering requires.
    this.getEventBusProvider = new Factory<EventBus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventBus get() {    
        EventBus provided = appComponent.getEventBus();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Mixes use-case providers with the raw EventBus provider. The presenter gets the bus directly
    // from the parent component, not through a use case.
    this.myPagesPresenterProvider = MyPagesPresenter_Factory.create(MembersInjectors.<MyPagesPresenter>noOp(), getPagesByUserProvider, getCurrentUserProvider, getEventBusProvider);
    this.myPagesFragmentMembersInjector = MyPagesFragment_MembersInjector.create(myPagesPresenterProvider);
    this.getLanguageRepositoryProvider = new Factory<LanguageRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LanguageRepository get() {    
        LanguageRepository provided = appComponent.getLanguageRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getAllLanguagesProvider = GetAllLanguages_Factory.create(MembersInjectors.<GetAllLanguages>noOp(), getSubscribeOnProvider, getObserveOnProvider, getLanguageRepositoryProvider);
    this.getCategoryRepositoryProvider = new Factory<CategoryRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CategoryRepository get() {    
        CategoryRepository provided = appComponent.getCategoryRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Created once and reused by the page configuration, page interests and top-liked presenters
    // built further down.
    this.getAllCategoriesProvider = GetAllCategories_Factory.create(MembersInjectors.<GetAllCategories>noOp(), getSubscribeOnProvider, getObserveOnProvider, getCategoryRepositoryProvider);
    this.savePageProvider = SavePage_Factory.create(MembersInjectors.<SavePage>noOp(), getSubscribeOnProvider, getObserveOnProvider, getPageRepositoryProvider);
    this.updatePageUserProvider = UpdatePageUser_Factory.create(MembersInjectors.<UpdatePageUser>noOp(), getSubscribeOnProvider, getObserveOnProvider, getPageRepositoryProvider);
    // Takes languages and categories (each from its own repository) plus two page-repository use
    // cases for saving and updating.
    this.pageConfigurationPresenterProvider = PageConfigurationPresenter_Factory.create(MembersInjectors.<PageConfigurationPresenter>noOp(), getAllLanguagesProvider, getAllCategoriesProvider, savePageProvider, updatePageUserProvider);
    this.pageConfigurationDialogFragmentMembersInjector = PageConfigurationDialogFragment_MembersInjector.create(pageConfigurationPresenterProvider);
    this.getUserInterestsProvider = GetUserInterests_Factory.create(MembersInjectors.<GetUserInterests>noOp(), getSubscribeOnProvider, getObserveOnProvider, getUserRepositoryProvider);
    this.saveUserInterestsProvider = SaveUserInterests_Factory.create(MembersInjectors.<SaveUserInterests>noOp(), getSubscribeOnProvider, getObserveOnProvider, getUserRepositoryProvider);
    // Reuses getAllCategoriesProvider from the configuration wiring, alongside the two
    // user-interest use cases that go through the user repository.
    this.pageInterestsPresenterProvider = PageInterestsPresenter_Factory.create(MembersInjectors.<PageInterestsPresenter>noOp(), getAllCategoriesProvider, getUserInterestsProvider, saveUserInterestsProvider);
    this.pageInterestsDialogFragmentMembersInjector = PageInterestsDialogFragment_MembersInjector.create(pageInterestsPresenterProvider);
    this.getPageToLikeProvider = GetPageToLike_Factory.create(MembersInjectors.<GetPageToLike>noOp(), getSubscribeOnProvider, getObserveOnProvider, getPageRepositoryProvider);
    this.skipPageProvider = SkipPage_Factory.create(MembersInjectors.<SkipPage>noOp(), getSubscribeOnProvider, getObserveOnProvider, getPageRepositoryProvider);
    this.likePageProvider = LikePage_Factory.create(MembersInjectors.<LikePage>noOp(), getSubscribeOnProvider, getObserveOnProvider, getPageRepositoryProvider);
    this.getRewardRepositoryProvider = new Factory<RewardRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RewardRepository get() {    
        RewardRepository provided = appComponent.getRewardRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.addRewardProvider = AddReward_Factory.create(MembersInjectors.<AddReward>noOp(), getSubscribeOnProvider, getObserveOnProvider, getRewardRepositoryProvider);
    // Takes six providers, more than any other presenter here. Four use cases span the page,
    // reward and user repositories; the hint check and the EventBus are shared with other screens.
    // Every one of them must be assigned above this line.
    this.earnCoinsPresenterProvider = EarnCoinsPresenter_Factory.create(MembersInjectors.<EarnCoinsPresenter>noOp(), getPageToLikeProvider, skipPageProvider, likePageProvider, addRewardProvider, checkSawHintProvider, getEventBusProvider);
    this.earnCoinsActivityMembersInjector = EarnCoinsActivity_MembersInjector.create(earnCoinsPresenterProvider);
    this.getPagesRankingByLikesProvider = GetPagesRankingByLikes_Factory.create(MembersInjectors.<GetPagesRankingByLikes>noOp(), getSubscribeOnProvider, getObserveOnProvider, getPageRepositoryProvider);
    // Reuses the category and hint-check providers created earlier, so the top-liked screen
    // depends on wiring built for other screens.
    this.pagesTopLikedPresenterProvider = PagesTopLikedPresenter_Factory.create(MembersInjectors.<PagesTopLikedPresenter>noOp(), getPagesRankingByLikesProvider, getAllCategoriesProvider, checkSawHintProvider);
    this.pagesTopLikedFragmentMembersInjector = PagesTopLikedFragment_MembersInjector.create(pagesTopLikedPresenterProvider);
    this.getPagesRankingByLikesGivenProvider = GetPagesRankingByLikesGiven_Factory.create(MembersInjectors.<GetPagesRankingByLikesGiven>noOp(), getSubscribeOnProvider, getObserveOnProvider, getPageRepositoryProvider);
    // Unlike the top-liked presenter, this one gets no category provider, only the likes-given
    // ranking and the hint check.
    this.pagesTopLikerPresenterProvider = PagesTopLikerPresenter_Factory.create(MembersInjectors.<PagesTopLikerPresenter>noOp(), getPagesRankingByLikesGivenProvider, checkSawHintProvider);
    this.pagesTopLikerFragmentMembersInjector = PagesTopLikerFragment_MembersInjector.create(pagesTopLikerPresenterProvider);
    this.getFaqRepositoryProvider = new Factory<FaqRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FaqRepository get() {    
        FaqRepository provided = appComponent.getFaqRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getAllFaqsProvider = GetAllFaqs_Factory.create(MembersInjectors.<GetAllFaqs>noOp(), getSubscribeOnProvider, getObserveOnProvider, getFaqRepositoryProvider);
    // The FAQ presenter depends on a single use case, which in turn depends only on the FAQ
    // repository adapter and the two schedulers.
    this.faqPresenterProvider = FaqPresenter_Factory.create(MembersInjectors.<FaqPresenter>noOp(), getAllFaqsProvider);
    this.faqFragmentMembersInjector = FaqFragment_MembersInjector.create(faqPresenterProvider);
    this.getFlagRepositoryProvider = new Factory<FlagRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FlagRepository get() {    
        FlagRepository provided = appComponent.getFlagRepository();
        if (provided == null) {    
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getReasonsProvider = GetReasons_Factory.create(MembersInjectors.<GetReasons>noOp(), getSubscribeOnProvider, getObserveOnProvider, getFlagRepositoryProvider);
    this.addPageFlagProvider = AddPageFlag_Factory.create(MembersInjectors.<AddPageFlag>noOp(), getSubscribeOnProvider, getObserveOnProvider, getFlagRepositoryProvider);
    // Both flag use cases go through the same flag repository adapter built just above.
    this.pageFlagPresenterProvider = PageFlagPresenter_Factory.create(MembersInjectors.<PageFlagPresenter>noOp(), getReasonsProvider, addPageFlagProvider);
    this.pageFlagDialogFragmentMembersInjector = PageFlagDialogFragment_MembersInjector.create(pageFlagPresenterProvider);
    // Reuses providers first built for other screens: pages-by-user from my-pages and like-page
    // from earn-coins. So this must come after both.
    this.pageLikePresenterProvider = PageLikePresenter_Factory.create(MembersInjectors.<PageLikePresenter>noOp(), getPagesByUserProvider, likePageProvider);
    this.pageLikeActivityMembersInjector = PageLikeActivity_MembersInjector.create(pageLikePresenterProvider);
  }

  // Each of the twelve inject methods only forwards to its MembersInjector. Which fields get
  // filled, and how many presenters are fetched, is decided by that injector and the presenter
  // provider it holds.
  @Override
  public void inject(SplashActivity splashActivity) {  
    // Each call reaches through to the splash presenter provider, which in turn reads from the
    // parent AppComponent.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {  
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(MyPagesFragment myPagesFragment) {  
    myPagesFragmentMembersInjector.injectMembers(myPagesFragment);
  }

  // The parameter name differs from the type name, but the argument goes to the injector built for
  // PageConfigurationDialogFragment.
  @Override
  public void inject(PageConfigurationDialogFragment myPagesConfigurationDialogFragment) {  
    pageConfigurationDialogFragmentMembersInjector.injectMembers(myPagesConfigurationDialogFragment);
  }

  @Override
  public void inject(PageInterestsDialogFragment pageInterestsDialogFragment) {  
    pageInterestsDialogFragmentMembersInjector.injectMembers(pageInterestsDialogFragment);
  }

  // The argument is an EarnCoinsActivity, despite its parameter name, and goes to the earn-coins
  // injector whose presenter has six dependencies.
  @Override
  public void inject(EarnCoinsActivity earnCreditsActivity) {  
    earnCoinsActivityMembersInjector.injectMembers(earnCreditsActivity);
  }

  @Override
  public void inject(PagesTopLikedFragment pagesTopLikedFragment) {  
    pagesTopLikedFragmentMembersInjector.injectMembers(pagesTopLikedFragment);
  }

  @Override
  public void inject(PagesTopLikerFragment pagesTopLikerFragment) {  
    pagesTopLikerFragmentMembersInjector.injectMembers(pagesTopLikerFragment);
  }

  @Override
  public void inject(FaqFragment faqFragment) {  
    faqFragmentMembersInjector.injectMembers(faqFragment);
  }

  @Override
  public void inject(PageFlagDialogFragment pageFlagDialogFragment) {  
    pageFlagDialogFragmentMembersInjector.injectMembers(pageFlagDialogFragment);
  }

  @Override
  public void inject(PageLikeActivity pageLikeActivity) {  
    // This is the last screen wired in initialize(), so its injector is assigned only at the very
    // end of that method.
    pageLikeActivityMembersInjector.injectMembers(pageLikeActivity);
  }

  // Collects the one required dependency before construction. Its private constructor means
  // instances come only from DaggerViewComponent.builder().
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called. build() checks this before anything is wired.
     */
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Each call creates a new component and runs all the wiring again. Two components built from
     * one Builder share the same AppComponent, but have separate provider and injector objects.
     */
    public ViewComponent build() {  
      // Without a parent component, none of the adapters could supply schedulers or repositories,
      // so building fails early with the class's canonical name in the message.
      if (appComponent == null) {    
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder viewModule(ViewModule viewModule) {  
      // Rejects null, but the module is never stored or read. Calling this has no effect on the
      // component beyond that check.
      Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      // Rejects null right away, so a missing parent shows up at this call rather than later in
      // build(). Calling it again replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
