/*
 * Starts the app through AppDriver as a signed-in user and checks the main activity: the name in
 * the drawer header, the fragment in the content frame, the checked drawer item and the access
 * recorded on the server replacement. select finds a drawer row by its title through item, a
 * recursive search of the view tree, then taps it and returns the fragment that section reads from
 * the content frame. The sign-out test checks the clear-task flag and the Firebase user. Both
 * tests start the app again to see where the stored session leads.
 */
package com.branotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branotro.R;
import com.branotro.view.contact.ContactFragment;
import com.branotro.view.faq.FaqFragment;
import com.branotro.view.how_it_works.HowItWorksFragment;
import com.branotro.view.language.LanguageFragment;
import com.branotro.view.login.LoginActivity;
import com.branotro.view.main.MainActivity;
import com.branotro.view.pages.my_pages.MyPagesFragment;
import com.branotro.view.pages.ranking.PagesRankingFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen: the screen the sign-in leads to, its drawer's sections and sign out, and
 * what it records on the server replacement. Bruno is user 1.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new driver for each test, stopped in tearDown.
     */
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
    public void showsTheUserAndMyPagesFirstRecordsTheAccessAndShowsTheMenuHintOnlyOnce() {
        Activity main = app.signInToMain("token-bruno");
        String hint = context.getString(R.string.hint_menu_description);

        AppDriver.waitUntil(() -> "Bruno Costa".equals(userName(main)));
        // The menu hint appears on this first sign-in; the second start below must not show it.
        AppDriver.waitForText(main, hint);
        assertTrue(section(main) instanceof MyPagesFragment);
        assertTrue(menu(main).getMenu().findItem(R.id.menu_drawer_my_pages).isChecked());
        AppDriver.waitForText(main, "Bruno Guitar Lessons");
        // The test waits for the access record to exist before it reads its appVersion, 25.
        AppDriver.waitUntil(() -> app.server.lastAccess(1) != null);
        assertEquals(25, app.server.lastAccess(1).get("appVersion").getAsInt());

        // The next start recovers the session and shows the same user, without the hint.
        Activity again = app.next(app.launch());
        // app.launch starts the app again, and app.next gives the activity it moved to, the main
        // screen for a recovered session.
        assertTrue(again instanceof MainActivity);
        AppDriver.waitUntil(() -> "Bruno Costa".equals(userName(again)));
        AppDriver.waitForText(again, "Bruno Guitar Lessons");
        assertFalse(AppDriver.shownTexts(again).contains(hint));
    }

    @Test
    public void theDrawerOpensEachSectionAndSignOutLeadsToTheLoginScreen() {
        Activity main = app.signInToMain("token-bruno");
        AppDriver.waitUntil(() -> "Bruno Costa".equals(userName(main)));

        assertTrue(select(main, "Ranking") instanceof PagesRankingFragment);
        assertTrue(select(main, "Language") instanceof LanguageFragment);
        assertTrue(select(main, "How it works") instanceof HowItWorksFragment);
        assertTrue(select(main, "FAQ") instanceof FaqFragment);
        assertTrue(select(main, "Contact") instanceof ContactFragment);
        // After Contact is selected, its drawer item is the checked one.
        assertTrue(menu(main).getMenu().findItem(R.id.menu_drawer_contact).isChecked());
        assertTrue(select(main, "My pages") instanceof MyPagesFragment);
        // Back on My pages, the test waits for the list to load again.
        AppDriver.waitForText(main, "Bruno Guitar Lessons");

        select(main, "Sign out");
        AppDriver.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).peekNextStartedActivity();
        // The mask keeps only the clear-task bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(app.next(main) instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // Signing out also leaves no current Firebase user.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // Signed out, the next start asks for the login again.
        assertTrue(app.next(app.launch()) instanceof LoginActivity);
    }

    // ---- helpers ----

    private static NavigationView menu(Activity main) {
        return (NavigationView) main.findViewById(R.id.activity_main_nvw_menu);
    }

    private static String userName(Activity main) {
        TextView name = (TextView) menu(main).getHeaderView(0)
                .findViewById(R.id.activity_main_nav_header_tvw_name);
        return name.getText().toString();
    }

    /** Taps the drawer item with the title; returns the section shown then. */
    private static Fragment select(Activity main, String title) {
        View row = item(menu(main), title);
        // The title serves as the failure message when no row shows it.
        assertNotNull(title, row);
        row.performClick();
        // The always-true wait gives AppDriver.waitUntil one call between the click and reading
        // the section.
        AppDriver.waitUntil(() -> true);
        return section(main);
    }

    /** The drawer's row (a child of its list) that shows the title. */
    private static View item(View view, String title) {
        // A TextView with the title is the match; otherwise the children of a ViewGroup are
        // searched in order, depth first.
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = item(group.getChildAt(i), title);
                if (found != null) {
                    // When the match lies below a RecyclerView's child, that child (the drawer
                    // row) is returned instead of the inner text so the click reaches the row; a
                    // match that is itself the child is returned as found.
                    return group instanceof RecyclerView && found != group.getChildAt(i)
                            ? group.getChildAt(i) : found;
                }
            }
        }
        // Returns null when no TextView in the subtree shows the title.
        return null;
    }

    private static Fragment section(Activity main) {
        // Returns the fragment now in the main activity's content frame.
        return ((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_frm_content);
    }
}
