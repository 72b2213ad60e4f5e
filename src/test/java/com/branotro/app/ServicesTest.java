/*
 * Exercises three services against the server replacement that AppDriver runs: the Firebase
 * instance-ID service storing the device token and the main screen uploading it, the lost-coins
 * notification, and the Facebook store's like checks. Each test gets its own AppDriver in setUp,
 * and tearDown stops it whether the test passes or fails. Asynchronous results are awaited with
 * AppDriver.waitUntil. The value helper turns an Rx Single into a plain value or a failed
 * assertion.
 */
package com.branotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.branotro.R;
import com.branotro.common.NotificationHelper;
import com.branotro.common.firebase.MyFirebaseInstanceIDService;
import com.branotro.data.store.local.PreferencesHelper;
import com.branotro.data.store.remote.facebook.FacebookUserStore;
import com.branotro.domain.common.Constants;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import rx.Single;

/**
 * The device token, the lost-coins notification and the Facebook likes checks, against the server
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * The Robolectric application context, shared by the preferences helper, the notification call
     * and the string lookups below.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A new driver for every test, so no test runs against another test's driver.
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failing ones.
        app.stop();
    }

    @Test
    public void theServiceStoresTheTokenTheMainScreenSendsItAndARefreshStoresItAgain() {
        // Building and creating the service is enough for it to store the current token, which the
        // wait below checks before any screen has run.
        MyFirebaseInstanceIDService service =
                Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        String token = FirebaseInstanceId.getInstance().getToken();
        PreferencesHelper preferences = new PreferencesHelper(context);
        // The token sits under PREF_KEY_DEVICE_TOKEN before sign-in, which is where the main
        // screen picks it up.
        AppDriver.waitUntil(() -> token.equals(preferences.getString(Constants.PREF_KEY_DEVICE_TOKEN)));

        app.signInToMain("token-bruno");
        // The server records the token for user id 1, Bruno's account; the next wait shows the
        // stored copy is cleared afterwards, so null in preferences marks a token already
        // delivered.
        AppDriver.waitUntil(() -> token.equals(app.server.lastDeviceToken(1)));
        AppDriver.waitUntil(() -> preferences.getString(Constants.PREF_KEY_DEVICE_TOKEN) == null);

        // The refresh puts the same token back in preferences, ready for the next upload.
        service.onTokenRefresh();
        AppDriver.waitUntil(() -> token.equals(preferences.getString(Constants.PREF_KEY_DEVICE_TOKEN)));
    }

    @Test
    public void theLostCoinsNotificationIsShown() {
        // The shadow manager lookup below expects this notification under id 1.
        NotificationHelper.createDislikedPageNotification(context);

        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        // The title is the you_lost_x_coins format filled with 5, so the notification reports a
        // loss of 5 coins.
        assertEquals(context.getString(R.string.you_lost_x_coins, 5),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(context.getString(R.string.because_you_have_disliked_a_page),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void theFacebookLikesChecksFindLikedPagesAndThePagesNoLongerLiked() {
        app.signInToMain("token-bruno");
        FacebookUserStore store = new FacebookUserStore();
        // Bruno (10002) likes Carla's pages 40001 and 40002 on Facebook, not Ana's 20001.
        assertTrue(value(store.checkPageIsLiked(40001)));
        assertFalse(value(store.checkPageIsLiked(20001)));

        // After this, 40001 is the only one of the two pages that Bruno no longer likes.
        app.server.setFacebookLike("10002", 40001, false);
        // Maps page id to coins. getPagesToRemoveCoins returns the entries for pages no longer
        // liked, so the result keeps 40001 with its 5 coins and drops 40002.
        LongSparseArray<Long> pages = new LongSparseArray<>();
        pages.put(40001, 5L);
        pages.put(40002, 7L);
        LongSparseArray<Long> lost = value(store.getPagesToRemoveCoins(pages));
        assertEquals(1, lost.size());
        assertEquals(40001, lost.keyAt(0));
        assertEquals(5L, (long) lost.valueAt(0));
    }

    /** Subscribes and runs the main looper (where Graph answers arrive) until the value comes. */
    private static <T> T value(Single<T> single) {
        // Holds either a one-element array wrapping the value or the Throwable. The wrapper keeps
        // a null value apart from "no answer yet" and from an error.
        AtomicReference<Object> result = new AtomicReference<>();
        // Either callback sets the reference, which ends the wait below.
        single.subscribe(value -> result.set(new Object[] {value}), result::set);
        // Without this wait, the cast below would read null before the Single has answered.
        AppDriver.waitUntil(() -> result.get() != null);
        // An error is rethrown with the cause attached, so the test fails showing the original
        // failure's trace.
        if (result.get() instanceof Throwable) {
            throw new AssertionError("expected a value", (Throwable) result.get());
        }
        @SuppressWarnings("unchecked")
        T value = (T) ((Object[]) result.get())[0];
        return value;
    }
}
