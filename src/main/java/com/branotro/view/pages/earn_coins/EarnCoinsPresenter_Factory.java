/*
 * Dagger factory for EarnCoinsPresenter: create stores a members injector and one provider per
 * constructor dependency, and each get pulls every dependency from its provider, constructs the
 * presenter and passes it through the injector. The factory keeps no presenter of its own, so any
 * sharing of instances depends on the providers' scopes.
 */
package com.branotro.view.pages.earn_coins;

import com.branotro.domain.interactor.page.GetPageToLike;
import com.branotro.domain.interactor.page.LikePage;
import com.branotro.domain.interactor.page.SkipPage;
import com.branotro.domain.interactor.reward.AddReward;
import com.branotro.domain.interactor.user.CheckSawHint;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a new presenter on each get, with its use cases and the event bus taken from their
 * providers, then runs member injection on it.
 */
public final class EarnCoinsPresenter_Factory implements Factory<EarnCoinsPresenter> {
  /**
   * Applied to each presenter only after its constructor returns, so any injected fields or
   * methods see an object whose use cases and event bus are already set.
   */
  private final MembersInjector<EarnCoinsPresenter> earnCoinsPresenterMembersInjector;
  /**
   * Each of these six providers is queried once per get, in the constructor's parameter order.
   */
  private final Provider<GetPageToLike> getPageToLikeProvider;
  private final Provider<SkipPage> skipPageProvider;
  private final Provider<LikePage> likePageProvider;
  private final Provider<AddReward> addRewardProvider;
  private final Provider<CheckSawHint> checkSawHintProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * Arguments are stored as given; with assertions off, a null provider only fails later, as a
   * NullPointerException at the first get.
   */
  public EarnCoinsPresenter_Factory(
      MembersInjector<EarnCoinsPresenter> earnCoinsPresenterMembersInjector,
      Provider<GetPageToLike> getPageToLikeProvider,
      Provider<SkipPage> skipPageProvider,
      Provider<LikePage> likePageProvider,
      Provider<AddReward> addRewardProvider,
      Provider<CheckSawHint> checkSawHintProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only when the JVM has assertions enabled.
    assert earnCoinsPresenterMembersInjector != null;
    this.earnCoinsPresenterMembersInjector = earnCoinsPresenterMembersInjector;
    assert getPageToLikeProvider != null;
    this.getPageToLikeProvider = getPageToLikeProvider;
    assert skipPageProvider != null;
    this.skipPageProvider = skipPageProvider;
    assert likePageProvider != null;
    this.likePageProvider = likePageProvider;
    assert addRewardProvider != null;
    this.addRewardProvider = addRewardProvider;
    assert checkSawHintProvider != null;
    this.checkSawHintProvider = checkSawHintProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EarnCoinsPresenter get() {
    // injectMembers runs the injector on the new presenter and returns that same instance, so the
    // caller gets a presenter that is both constructed and member-injected.
    return MembersInjectors.injectMembers(
        earnCoinsPresenterMembersInjector,
        new EarnCoinsPresenter(
            getPageToLikeProvider.get(),
            skipPageProvider.get(),
            likePageProvider.get(),
            addRewardProvider.get(),
            checkSawHintProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Does the same as the constructor, but returns the result typed as Factory, so callers depend
   * only on get.
   */
  public static Factory<EarnCoinsPresenter> create(
      MembersInjector<EarnCoinsPresenter> earnCoinsPresenterMembersInjector,
      Provider<GetPageToLike> getPageToLikeProvider,
      Provider<SkipPage> skipPageProvider,
      Provider<LikePage> likePageProvider,
      Provider<AddReward> addRewardProvider,
      Provider<CheckSawHint> checkSawHintProvider,
      Provider<EventBus> eventBusProvider) {
    return new EarnCoinsPresenter_Factory(
        earnCoinsPresenterMembersInjector,
        getPageToLikeProvider,
        skipPageProvider,
        likePageProvider,
        addRewardProvider,
        checkSawHintProvider,
        eventBusProvider);
  }
}
