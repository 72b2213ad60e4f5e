package com.branotro.app;

import android.app.Activity;

import com.branotro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric from its launcher against the server replacement, signs
 * in with the Facebook account named by -Dbranotro.account (an access token of stubs/resources/
 * backend.json), and prints what each screen it reaches shows. Run it with the README's start
 * command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private AppDriver app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void start() throws Exception {
        app = new AppDriver();
        System.out.println("Server replacement at " + app.server.getBaseUrl());

        Activity splash = app.launch();
        print(splash);

        Activity login = app.next(splash);
        AppDriver.waitUntil(() -> login.findViewById(R.id.activity_login_btn_facebook).isShown());
        print(login);

        login.findViewById(R.id.activity_login_btn_facebook).performClick();
        app.answerFacebookLogin(login, System.getProperty("branotro.account", "token-ana"));
        Activity main = app.next(login);
        AppDriver.waitUntil(() -> AppDriver.shownTexts(main).size() > 3);
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppDriver.shownTexts(activity)) {
            System.out.println("   " + text);
        }
    }
}
