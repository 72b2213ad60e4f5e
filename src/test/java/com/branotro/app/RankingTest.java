/*
 * Drives the ranking section through AppDriver under Robolectric: each test signs in, opens the
 * ranking from the drawer, then polls with AppDriver.waitUntil until list rows, toasts, dialogs or
 * started intents match. Rows are read back as "rank name category likes" strings from the
 * RecyclerView's laid-out children, so a comparison only sees rows currently on screen. Failures
 * are produced by forcing an HTTP status on app.server, and setting it back to 0 clears it. setUp
 * builds a fresh driver for each test and tearDown stops it.
 */
package com.branotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.branotro.R;
import com.branotro.view.pages.flag.PageFlagDialogFragment;
import com.branotro.view.pages.like.PageLikeActivity;
import com.branotro.view.pages.ranking.top_liked.PagesTopLikedFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The ranking section opened from the main screen's drawer, its "most liked" tab
 * (category filter, up to three result pages, refresh, interstitial, options hint, row actions) and
 * its "who liked the most" tab (period filter), against the server replacement. Bruno's ranking is
 * in English: Bruno Comics (9 likes), Bruno Guitar Lessons (6), Carla Cooking (4, liked by Bruno),
 * Bruno Pet Shop (2); Carla Fashion is inactive and Carla Futebol Clube is Portuguese.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /**
     * Expected output of rows() for the most-liked list; List.equals compares by position, so both
     * the order and the count of laid-out rows must match.
     */
    private static final List<String> FOUR_PAGES = Arrays.asList("1 Bruno Comics Books and magazines 9",
            "2 Bruno Guitar Lessons Music 6", "3 Carla Cooking Cooking 4", "4 Bruno Pet Shop Pets 2");

    /**
     * Owns the server replacement and the app under test; a new one per test.
     */
    private AppDriver app;
    /**
     * Set by openRanking; the view lookups in the tests and helpers need it assigned first.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void mostLikedRanksTheLanguagesActivePagesFiltersByCategoryAndShowsTheOptionsHintOnce() {
        openRanking();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.fragment_pages_ranking_tab_options);
        assertEquals("Most liked", tabs.getTabAt(0).getText().toString());
        assertEquals("Who liked the most", tabs.getTabAt(1).getText().toString());
        assertEquals("Top pages", String.valueOf(((AppCompatActivity) main).getSupportActionBar().getTitle()));

        waitForRows(R.id.fragment_pages_top_liked_rcv_pages, FOUR_PAGES);
        // Both tabs load at once and offer the same actions: the hint shows once for both.
        waitForRows(R.id.fragment_pages_top_liker_rcv_pages,
                Arrays.asList("1 Bruno Guitar Lessons Music 1", "2 Carla Cooking Cooking 1"));
        AppDriver.waitForText(main, "Page options");
        // Counting occurrences, not just presence, fails if each tab shows its own hint.
        assertEquals(1, Collections.frequency(AppDriver.shownTexts(main), "Page options"));

        Spinner categories = (Spinner) main.findViewById(R.id.fragment_pages_top_liked_spn_category);
        assertEquals("All categories", categories.getSelectedItem().toString());
        // The selected item is checked before the rows are awaited, so a reordered category
        // adapter fails here rather than as a timeout.
        categories.setSelection(4);
        assertEquals("Books and magazines", categories.getSelectedItem().toString());
        waitForRows(R.id.fragment_pages_top_liked_rcv_pages,
                Collections.singletonList("1 Bruno Comics Books and magazines 9"));
    }

    @Test
    public void mostLikedLoadsThreeResultPagesWhileScrollingShowsOneInterstitialAndRefreshStartsOver()
            throws Exception {
        // 50 more English pages (no likes) make 54: result pages of 20, 20 and 14.
        RecyclerView list = openRankingWithFillers(50);

        // Counts the interstitials shown; each close loads the next one, as the fragment's listener does.
        PagesTopLikedFragment fragment = mostLiked();
        // A one-element array lets the anonymous listener increment a count that the
        // lambda-capture rules would not allow for a plain local int.
        int[] interstitials = {0};
        // The interstitial is a private field, read by reflection; renaming it breaks this test
        // with NoSuchFieldException.
        Field field = PagesTopLikedFragment.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(fragment);
        // setAdListener replaces the listener the fragment set, which is why the replacement also
        // reloads on close.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                interstitials[0]++;
            }

            @Override
            public void onAdClosed() {
                ad.loadAd(new AdRequest.Builder().build());
            }
        });

        // Each poll scrolls 2000 px further to reach the end and trigger the next result page;
        // only 20 + 20 + 14 = 54 items ends the wait.
        AppDriver.waitUntil(() -> {
            list.scrollBy(0, 2000);
            return list.getAdapter().getItemCount() == 54;
        });
        List<String> shown = rows(list);
        // The last row is the 54th page with 0 likes; rows() reads laid-out children, so this
        // holds only because the scrolling left the list's end on screen.
        assertEquals("54 Filler 50 Movies and TV series 0", shown.get(shown.size() - 1));
        // Three result pages were loaded, but only one interstitial was opened.
        assertEquals(1, interstitials[0]);

        // Calling onRefresh directly skips the swipe gesture; the list must drop back to one
        // result page of 20.
        fragment.onRefresh();
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void aFailedNextPageTakesItsLoadingRowAwayAndTheNextScrollAsksForThatPageAgain() throws Exception {
        // 30 more English pages make 34: result pages of 20 and 14.
        RecyclerView list = openRankingWithFillers(30);

        // Only the next-page request sees the 500; the first 20 rows are already loaded.
        app.server.setForcedStatus(500);
        list.scrollBy(0, 2000);
        AppDriver.waitUntil(() -> "It was not possible to load the information."
                .equals(ShadowToast.getTextOfLatestToast()));
        // The count returns to 20: the pending row is removed and no page rows are added.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 20);

        // 0 clears the forced status, so the retried request succeeds.
        app.server.setForcedStatus(0);
        // Scrolling up and back down crosses the list's end again, which asks for the second
        // result page again; 20 + 14 = 34 confirms that page was fetched, not skipped.
        AppDriver.waitUntil(() -> {
            list.scrollBy(0, -500);
            list.scrollBy(0, 2000);
            return list.getAdapter().getItemCount() == 34;
        });
    }

    @Test
    public void mostLikedRowActionsOpenOnFacebookLikeAndFlag() {
        openRanking();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment_pages_top_liked_rcv_pages);
        waitForRows(R.id.fragment_pages_top_liked_rcv_pages, FOUR_PAGES);

        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/30001"));
        // Registers an app for this exact view intent in Robolectric's package manager, so the
        // intent resolves.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(browser, anApp("com.example.browser"));
        chooseAction(list, "Bruno Guitar Lessons", "Open on Facebook");
        // getNextStartedActivity removes the intent it returns, so later calls see only newer
        // starts.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(browser.getData(), started.getData());

        chooseAction(list, "Bruno Guitar Lessons", "Like");
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(PageLikeActivity.class.getName(), started.getComponent().getClassName());
        // The page travels as JSON in the extra; matching the name pair avoids depending on field
        // order.
        assertTrue(started.getStringExtra("com.branotro.EXTRA_PAGE").contains("\"name\":\"Bruno Guitar Lessons\""));

        chooseAction(list, "Bruno Comics", "Like");
        assertEquals("This page has no coins.", ShadowToast.getTextOfLatestToast());
        chooseAction(list, "Carla Cooking", "Like");
        assertEquals("You already liked this page.", ShadowToast.getTextOfLatestToast());
        // Both earlier intents were already taken off the queue, so null shows that neither
        // refused like started anything.
        assertNull(shadowOf(main).getNextStartedActivity());

        chooseAction(list, "Carla Cooking", "Flag");
        // The confirmation is a framework AlertDialog, which ShadowAlertDialog tracks, unlike the
        // support dialog used for the row actions.
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Attention", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Fragment[] flag = new Fragment[1];
        // Waits until the dialog fragment is added under its tag and has built its view; the
        // assignment inside the lambda keeps it for the checks below.
        AppDriver.waitUntil(() -> (flag[0] = mostLiked().getFragmentManager().findFragmentByTag("pageFlagDialog")) != null
                && flag[0].getView() != null);
        assertTrue(flag[0] instanceof PageFlagDialogFragment);
        assertEquals("Carla Cooking", text(flag[0].getView(), R.id.dialog_fragment_page_flag_tvw_page_name));
    }

    @Test
    public void aFailedRefreshKeepsTheListAndSaysWhyServerErrorOrNoConnection() {
        openRanking();
        waitForRows(R.id.fragment_pages_top_liked_rcv_pages, FOUR_PAGES);
        PagesTopLikedFragment fragment = mostLiked();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.fragment_pages_top_liked_srl_pages);

        app.server.setForcedStatus(500);
        fragment.onRefresh();
        AppDriver.waitUntil(() -> "It was not possible to load the information."
                .equals(ShadowToast.getTextOfLatestToast()));
        // A failed refresh must also stop the refresh spinner.
        assertFalse(refresh.isRefreshing());
        // The four rows loaded before the failure are still shown.
        waitForRows(R.id.fragment_pages_top_liked_rcv_pages, FOUR_PAGES);

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, which gives a different toast
        // than the server error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fragment.onRefresh();
        AppDriver.waitUntil(() -> "No internet connection".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void whoLikedTheMostRanksPagesByLikesGivenInThePeriodChosen() {
        openRanking();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.fragment_pages_ranking_tab_options);
        tabs.getTabAt(1).select();

        Spinner periods = (Spinner) main.findViewById(R.id.fragment_pages_top_liker_spn_period);
        // Last 24 hours is the period selected when the tab opens.
        assertEquals("Last 24 hours", periods.getSelectedItem().toString());
        waitForRows(R.id.fragment_pages_top_liker_rcv_pages,
                Arrays.asList("1 Bruno Guitar Lessons Music 1", "2 Carla Cooking Cooking 1"));

        // Index 1 is the seven-day period; a page with two likes in that period moves to first
        // place.
        periods.setSelection(1);
        assertEquals("Last 7 days", periods.getSelectedItem().toString());
        waitForRows(R.id.fragment_pages_top_liker_rcv_pages, Arrays.asList("1 Carla Cooking Cooking 2",
                "2 Bruno Guitar Lessons Music 1", "3 Bruno Pet Shop Pets 1"));

        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment_pages_top_liker_rcv_pages);
        // The same row actions work on this tab, including the already-liked check.
        chooseAction(list, "Carla Cooking", "Like");
        assertEquals("You already liked this page.", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Signs in as Bruno and picks "Ranking" in the main screen's drawer. */
    private void openRanking() {
        // Signs in with the test token and keeps the activity in main, which the view lookups
        // below need.
        main = app.signInToMain("token-bruno");
        NavigationView drawer = (NavigationView) main.findViewById(R.id.activity_main_nvw_menu);
        // Runs the drawer item's action as a tap would, without opening the drawer.
        drawer.getMenu().performIdentifierAction(R.id.menu_drawer_ranking, 0);
        // Waits only for the list view to exist, not for its rows.
        AppDriver.waitUntil(() -> main.findViewById(R.id.fragment_pages_top_liked_rcv_pages) != null);
    }

    /**
     * Adds English pages with no likes, "Filler 1" on, then opens the ranking; returns the "most
     * liked" list once its first result page shows.
     */
    private RecyclerView openRankingWithFillers(int count) throws Exception {
        // External ids start at 90001 so each filler is a distinct page; the posts must finish
        // before openRanking so the first request already sees them.
        for (int i = 1; i <= count; i++) {
            app.post("page", "{\"userId\":2,\"externalId\":" + (90000 + i) + ",\"languageId\":2,"
                    + "\"categoryId\":2,\"name\":\"Filler " + i + "\"}");
        }
        openRanking();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment_pages_top_liked_rcv_pages);
        // The first result page holds 20 rows, so with 30 or 50 fillers more pages remain.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        return list;
    }

    /** The ranking's "most liked" tab. */
    private PagesTopLikedFragment mostLiked() {
        // The ranking fragment fills the main content frame and its tabs are child fragments, so
        // the search goes through its child fragment manager.
        Fragment ranking = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_frm_content);
        for (Fragment fragment : ranking.getChildFragmentManager().getFragments()) {
            if (fragment instanceof PagesTopLikedFragment) {
                return (PagesTopLikedFragment) fragment;
            }
        }
        // Fails the test when no child is the most-liked tab.
        throw new AssertionError("no most liked tab");
    }

    private void waitForRows(int listId, List<String> expected) {
        RecyclerView list = (RecyclerView) main.findViewById(listId);
        // Polls until the laid-out rows equal the expected ones in order.
        AppDriver.waitUntil(() -> rows(list).equals(expected));
    }

    /** The rows the list shows: rank, name, category, likes. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.fragment_pages_ranking_item_tvw_name);
            // Children without the name view are skipped, so only page rows are collected.
            if (name != null) {
                rows.add(text(row, R.id.fragment_pages_ranking_item_tvw_position) + " " + name.getText()
                        + " " + text(row, R.id.fragment_pages_ranking_item_tvw_category)
                        + " " + text(row, R.id.fragment_pages_ranking_item_tvw_likes));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row of the page and picks the action in the dialog that opens. */
    private void chooseAction(RecyclerView list, String pageName, String action) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every laid-out row with that name is clicked; the dialog used below is the latest
            // one shown.
            if (text(row, R.id.fragment_pages_ranking_item_tvw_name).equals(pageName)) {
                row.performClick();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The row actions open in a support AlertDialog, not the framework one.
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        ListView items = ((AlertDialog) dialog).getListView();
        List<String> actions = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            actions.add(items.getAdapter().getItem(i).toString());
        }
        // The three actions and their order are checked on each call.
        assertEquals(Arrays.asList("Open on Facebook", "Like", "Flag"), actions);
        // Clicks the item by its index in the checked list, as a tap on that entry would.
        items.performItemClick(null, actions.indexOf(action), 0);
        // The condition is met on the first check; the call gives the app a pass through the
        // driver's wait before the caller checks the action's results.
        AppDriver.waitUntil(() -> true);
    }

    /** An app installed to take an intent. */
    private static ResolveInfo anApp(String packageName) {
        // Package manager resolution needs activityInfo with both a package and an activity name.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".Main";
        return app;
    }
}
