/*
 * Builds MyPagesPresenter instances for Dagger. Each get call takes a fresh value from each of the
 * three providers, constructs the presenter with them, then runs the members injector on it before
 * returning it. create is the static entry point that wires in the injector and the providers. The
 * constructor stores its four arguments and, when assertions are enabled, rejects any null one.
 */
package com.branotro.view.pages.my_pages;

import com.branotro.domain.interactor.page.GetPagesByUser;
import com.branotro.domain.interactor.user.GetCurrentUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyPagesPresenter_Factory implements Factory<MyPagesPresenter> {
    private final MembersInjector<MyPagesPresenter> myPagesPresenterMembersInjector;
    private final Provider<GetPagesByUser> getPagesByUserProvider;
    private final Provider<GetCurrentUser> getCurrentUserProvider;
    private final Provider<EventBus> eventBusProvider;

    public MyPagesPresenter_Factory(
            MembersInjector<MyPagesPresenter> myPagesPresenterMembersInjector,
            Provider<GetPagesByUser> getPagesByUserProvider,
            Provider<GetCurrentUser> getCurrentUserProvider,
            Provider<EventBus> eventBusProvider) {
        assert myPagesPresenterMembersInjector != null;
        this.myPagesPresenterMembersInjector = myPagesPresenterMembersInjector;
        assert getPagesByUserProvider != null;
        this.getPagesByUserProvider = getPagesByUserProvider;
        assert getCurrentUserProvider != null;
        this.getCurrentUserProvider = getCurrentUserProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public MyPagesPresenter get() {
        // Member injection runs only after construction, so fields or methods it fills are not yet
        // set inside the presenter's constructor.
        return MembersInjectors.injectMembers(
                myPagesPresenterMembersInjector,
                new MyPagesPresenter(
                        getPagesByUserProvider.get(), getCurrentUserProvider.get(), eventBusProvider.get()));
    }

    public static Factory<MyPagesPresenter> create(
            MembersInjector<MyPagesPresenter> myPagesPresenterMembersInjector,
            Provider<GetPagesByUser> getPagesByUserProvider,
            Provider<GetCurrentUser> getCurrentUserProvider,
            Provider<EventBus> eventBusProvider) {
        return new MyPagesPresenter_Factory(
                myPagesPresenterMembersInjector,
                getPagesByUserProvider,
                getCurrentUserProvider,
                eventBusProvider);
    }
}
