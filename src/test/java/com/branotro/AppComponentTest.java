/*
 * Robolectric test that the application builds its Dagger component once and that the component
 * hands out every repository and the event bus.
 */
package com.branotro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.branotro.di.component.AppComponent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void applicationBuildsOneComponentThatHandsOutScopedRepositories() {
        MyApplication application = MyApplication.get(RuntimeEnvironment.getApplication());
        AppComponent component = application.getAppComponent();

        // A second call returns the same component, so the application keeps one instance instead
        // of building a new one per call.
        assertSame(component, application.getAppComponent());
        assertNotNull(component.getAuthRepository());
        assertNotNull(component.getAppRepository());
        assertNotNull(component.getCategoryRepository());
        assertNotNull(component.getFaqRepository());
        assertNotNull(component.getFlagRepository());
        assertNotNull(component.getLanguageRepository());
        assertNotNull(component.getRewardRepository());
        // Getting the same object twice shows that the page and user repositories are scoped; the
        // other repositories are only checked for being non-null.
        assertSame(component.getPageRepository(), component.getPageRepository());
        assertSame(component.getUserRepository(), component.getUserRepository());
        // The component's bus is the library's default instance, the one code reaching
        // EventBus.getDefault() uses.
        assertSame(EventBus.getDefault(), component.getEventBus());
    }
}
