package com.branotro.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branotro.R;
import com.branotro.stubs.server.BackendServer;
import com.facebook.login.LoginManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the app the way Android starts it, against the server replacement started in-process:
 * the launcher activity of the manifest first, then each activity a screen starts.
 */
public class AppDriver {

    public final BackendServer server;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    public AppDriver() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("branotro.server", server.getBaseUrl());
    }

    public void stop() {
        // ButterKnife's click debouncer is static: a click re-enables clicks only through a post to
        // the main looper, which a test that ends right after a click would drop, so no @OnClick
        // button would answer in the following tests. Running what is posted brings it back.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Sends a POST to the server replacement's REST API, as another device would. */
    public void post(String path, String json) throws Exception {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(server.getBaseUrl() + "api/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new AssertionError("POST " + path + ": " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    /** Starts the activity the launcher would start. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity of the intent, as the system does for startActivity. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            controllers.put(controller.setup().get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The controller of an activity this driver started, to pause, stop and resume it as Android does. */
    public ActivityController<? extends Activity> controller(Activity activity) {
        return controllers.get(activity);
    }

    /** Waits for the activity to start another of the app's activities, then starts it. */
    public Activity next(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        return start(started[0]);
    }

    /**
     * Starts the app from its launcher and signs in through the login screen with the Facebook
     * account of the given access token; returns the main screen it reaches.
     */
    public Activity signInToMain(String accessToken) {
        Activity login = next(launch());
        waitUntil(() -> login.findViewById(R.id.activity_login_btn_facebook).isShown());
        login.findViewById(R.id.activity_login_btn_facebook).performClick();
        answerFacebookLogin(login, accessToken);
        return next(login);
    }

    /** Answers the Facebook login that the login screen started with the given account's token. */
    public void answerFacebookLogin(Activity login, String accessToken, String... deniedPermissions) {
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        Intent result = new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, accessToken);
        if (deniedPermissions.length > 0) {
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : deniedPermissions) {
                denied.add(permission);
            }
            result.putStringArrayListExtra(LoginManager.EXTRA_DENIED_PERMISSIONS, denied);
        }
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        try {
            while (!condition.call()) {
                if (System.nanoTime() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for half a second, so that answers already on their way arrive. */
    public static void settle() {
        long end = System.nanoTime() + 500_000_000L;
        waitUntil(() -> System.nanoTime() > end);
    }

    /** Waits until some shown text of the screen contains the given text. */
    public static void waitForText(Activity activity, String text) {
        waitUntil(() -> shownTexts(activity).toString().contains(text));
    }

    /** The texts the screen shows now: its views' and its open dialogs', in layout order. */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        android.app.AlertDialog alert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing() && alert != dialog) {
            collect(alert.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
