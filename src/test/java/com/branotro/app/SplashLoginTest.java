/*
 * Drives the app from launch through splash and login against the server replacement, checking
 * where each start leads and which message each failure shows. Each test makes an AppDriver and
 * stops it afterwards. app.launch starts the app from its launcher, and app.next gives the screen
 * that a given screen started, as the instanceof checks expect. Facebook login results are fed
 * back through answerFacebookLogin or the answer helper. Loss of network comes from clearing the
 * active network on the shadow connectivity manager. The helpers at the end check that no screen
 * was started and that no dialog is left showing.
 */
package com.branotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.branotro.R;
import com.branotro.view.login.LoginActivity;
import com.branotro.view.main.MainActivity;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start and sign in: the splash screen as the launcher starts it, and the login screen
 * it leads to, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLoginTest {

    /**
     * The application context used for string lookups and the connectivity service.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aNewUserStartsOnLoginIsRegisteredOnSignInAndTheNextStartRecoversTheSession() {
        // With no session, the first start goes from splash to login.
        Activity login = app.next(app.launch());
        assertTrue(login instanceof LoginActivity);
        // Waits until the news-topic subscription has been logged under the FirebaseMessaging tag
        // during the start.
        AppDriver.waitUntil(() -> ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.equals("subscribeToTopic news")));

        login.findViewById(R.id.activity_login_btn_facebook).performClick();
        // Feeds the login the Facebook result for token-ana, the account that ends up under uid
        // fb:10001 in the server check below.
        app.answerFacebookLogin(login, "token-ana");
        Activity main = app.next(login);
        assertTrue(main instanceof MainActivity);
        // Login finishes itself once main starts, so going back does not return to it.
        assertTrue(login.isFinishing());
        // The signed-in user's name heads the drawer.
        ((DrawerLayout) main.findViewById(R.id.activity_main_vw_drawer)).openDrawer(GravityCompat.START, false);
        // The drawer's name arrives asynchronously, so the test waits for it instead of asserting
        // at once.
        AppDriver.waitForText(main, "Ana Silva");
        // Sign-in registered Ana on the server under her Firebase uid, with her Facebook name.
        assertEquals("Ana Silva", app.server.userByUid("fb:10001").get("Name").getAsString());

        // A second launch, with the Firebase user still signed in, skips login and lands on main.
        assertTrue(app.next(app.launch()) instanceof MainActivity);
    }

    @Test
    public void anAccountTheServerDoesNotKnowGoesToLoginWhichSignsItOut() {
        // Diego is signed in to Firebase directly, without going through the app's screens, so the
        // server has no record of him.
        FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential("token-diego"));
        AppDriver.waitUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);

        Activity login = app.next(app.launch());
        assertTrue(login instanceof LoginActivity);
        // Login signs the unknown account out, which clears the current Firebase user.
        AppDriver.waitUntil(() -> FirebaseAuth.getInstance().getCurrentUser() == null);
    }

    @Test
    public void maintenanceUpdateServerErrorAndNoConnectionStopTheStartWithTheirMessage() {
        // Latest version 25 with maintenance on: the splash shows the maintenance text and starts
        // no screen.
        app.server.setAppInfo(25, true);
        assertNoScreenStarted(launchUntil(R.string.under_maintenance));

        // A latest version of 26, above the app's own 25, leads to the update dialog. Its positive
        // button opens the store listing and finishes the splash.
        app.server.setAppInfo(26, false);
        Activity update = launchUntil(R.string.update_available);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(update::isFinishing);
        assertEquals("market://details?id=com.branotro",
                shadowOf(update).getNextStartedActivity().getData().toString());

        app.server.setAppInfo(25, false);
        // Forcing status 500 makes the app-info request fail, which shows the unable-to-connect
        // text. Setting 0 below lifts the forced status.
        app.server.setForcedStatus(500);
        assertNoScreenStarted(launchUntil(R.string.unable_to_connect_to_app_service));

        app.server.setForcedStatus(0);
        // With no active network, this start ends with the no-connection toast and no screen.
        disconnect();
        Activity offline = app.launch();
        AppDriver.waitUntil(() -> context.getString(R.string.no_internet_connection)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNoScreenStarted(offline);
    }

    @Test
    public void declinedPermissionsFacebookErrorRefusedSignInAndNoConnectionEachShowTheirMessage() {
        Activity login = app.next(app.launch());

        login.findViewById(R.id.activity_login_btn_facebook).performClick();
        // The extra argument names a permission left out of the Facebook result, which login
        // answers with the grant-permissions message.
        app.answerFacebookLogin(login, "token-ana", "pages_show_list");
        AppDriver.waitForText(login, context.getString(R.string.you_need_to_grant_permissions_to_do_login));

        // An authorization error also logs out the token the declined login left.
        login.findViewById(R.id.activity_login_btn_facebook).performClick();
        // RESULT_OK carrying an authorization-error extra still counts as a failed Facebook login.
        answer(login, new Intent().putExtra(LoginManager.EXTRA_AUTHORIZATION_ERROR, "revoked"));
        AppDriver.waitForText(login, context.getString(R.string.sign_in_facebook_fail));
        assertNull(AccessToken.getCurrentAccessToken());

        // The Graph replacement refuses a token it does not know, so Firebase sign-in fails.
        login.findViewById(R.id.activity_login_btn_facebook).performClick();
        app.answerFacebookLogin(login, "token-nobody");
        AppDriver.waitForText(login, context.getString(R.string.sign_in_error));

        disconnect();
        login.findViewById(R.id.activity_login_btn_facebook).performClick();
        app.answerFacebookLogin(login, "token-ana");
        AppDriver.waitUntil(() -> context.getString(R.string.no_internet_connection)
                .equals(ShadowToast.getTextOfLatestToast()));

        // None of the four attempts started a screen and login stays open. Ana was never
        // registered, because her one valid token met no network.
        assertNoScreenStarted(login);
        assertFalse(login.isFinishing());
        assertNull(app.server.userByUid("fb:10001"));
    }

    @Test
    public void startingAgainWhileTheSignOutIsOnItsWayLeavesNoProgressDialogOnScreen() {
        Activity login = app.next(app.launch());
        // Lets the first start's sign-out dialog close before the restarts begin.
        AppDriver.waitUntil(SplashLoginTest::noDialogShown);
        // Each start signs out; the second comes before the first sign-out has answered.
        ActivityController<? extends Activity> controller = app.controller(login);
        // Two restarts in a row; each resume begins another sign-out with its own progress dialog.
        controller.pause().stop().restart().resume();
        controller.pause().stop().restart().resume();
        // Passes only once every dialog from the overlapping sign-outs has closed.
        AppDriver.waitUntil(SplashLoginTest::noDialogShown);
    }

    // ---- helpers ----

    private static boolean noDialogShown() {
        // ShadowDialog keeps every dialog ever shown, so the check keeps only those still showing.
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /** Launches the app and waits until the splash screen shows the text. */
    private Activity launchUntil(int text) {
        Activity splash = app.launch();
        AppDriver.waitForText(splash, context.getString(text));
        return splash;
    }

    /** Answers the Facebook login the screen started with the given result data. */
    private static void answer(Activity login, Intent result) {
        // Takes the pending startActivityForResult request, which is the Facebook login the click
        // started, and replies to it with RESULT_OK and the given data.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private static void assertNoScreenStarted(Activity activity) {
        // Drains every started intent. One with a component means a screen was started and fails
        // the check, while intents with no component pass.
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            assertNull("started " + started, started.getComponent());
        }
    }

    private void disconnect() {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection to the app's checks.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }
}
