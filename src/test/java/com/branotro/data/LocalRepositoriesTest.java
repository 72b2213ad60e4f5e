/*
 * Runs under Robolectric and checks state the data layer keeps on the device: the session holding
 * the user in memory and its id in preferences, hint flags tracked per key, the empty token case
 * and the offline error. The user and language repositories come from the application's component,
 * while the session repository is built directly over an in-memory session and a preferences
 * helper.
 */
package com.branotro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.branotro.MyApplication;
import com.branotro.data.exception.NoInternetException;
import com.branotro.data.repository.SessionDataRepository;
import com.branotro.data.store.local.InMemorySession;
import com.branotro.data.store.local.PreferencesHelper;
import com.branotro.domain.dto.User;
import com.branotro.domain.repository.UserRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalRepositoriesTest {

    /**
     * The Robolectric application, whose component supplies the repositories used below.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final UserRepository userRepository =
            MyApplication.get(context).getAppComponent().getUserRepository();

    @Test
    public void sessionKeepsTheUserInMemoryAndStoresItsIdUntilReset() {
        PreferencesHelper preferences = new PreferencesHelper(context);
        SessionDataRepository session = new SessionDataRepository(new InMemorySession(), preferences);
        User user = new User();
        user.setUserId(42);

        session.persistUser(user);
        assertSame(user, session.getUser());
        // persistUser keeps the very same object in memory and writes its id, 42, as a long under
        // PREF_KEY_USER_ID.
        assertEquals(42, preferences.getLong("PREF_KEY_USER_ID"));

        session.reset();
        // After reset the key reads as 0 and the in-memory user is gone.
        assertEquals(0, preferences.getLong("PREF_KEY_USER_ID"));
        assertNull(session.getUser());
    }

    @Test
    public void aHintIsUnseenOnlyTheFirstTime() {
        // The same key answers false and then true, so the first check marks the hint as seen.
        // Another key is still unseen.
        assertFalse(userRepository.checkSawHint("PREF_KEY_HINT_MENU").toBlocking().value());
        assertTrue(userRepository.checkSawHint("PREF_KEY_HINT_MENU").toBlocking().value());
        assertFalse(userRepository.checkSawHint("PREF_KEY_HINT_TOP_PAGES_OPTIONS").toBlocking().value());
    }

    @Test
    public void noStoredTokenSendsNothing() {
        // With no token stored, checkToken completes with a null value.
        assertNull(userRepository.checkToken().toBlocking().value());
    }

    @Test
    public void repositoriesFailWithNoInternetWhenOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Robolectric's ConnectivityManager report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // materialize turns the failure into a notification, so single() returns it instead of
        // throwing, and getThrowable gives the error.
        Throwable error = MyApplication.get(context).getAppComponent().getLanguageRepository()
                .getAll().toObservable().materialize().toBlocking().single().getThrowable();

        assertTrue(error instanceof NoInternetException);
    }
}
