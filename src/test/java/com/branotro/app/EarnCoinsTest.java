/*
 * End-to-end Robolectric tests of the earn coins screen. Each test gets a fresh AppDriver with its
 * own in-process server, signs in, and opens the screen through openEarnCoins. The Facebook like
 * dialog is played by clickLike and answerLike, which check the request and feed back a result.
 * Assertions read the shown texts, the latest toast and what the server recorded: likes, skips and
 * rewards.
 */
package com.branotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branotro.R;
import com.branotro.domain.common.eventbus.PageNumbersChangedEvent;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.view.pages.earn_coins.EarnCoinsActivity;
import com.facebook.share.widget.LikeView;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Earn coins: the screen as my pages' "Earn coins" button opens it. Carla (user 2) earns
 * for "Carla Cooking" (page 4, 5 coins); the one page she may like in English is Bruno Pet Shop
 * (page 2), and the server offers it again until she likes or skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnCoinsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A new driver per test starts a new server, so likes, skips and rewards never carry over
        // between tests.
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // This runs after failing tests too, so the server stops and the main looper's queued
        // tasks are drained before the next test.
        app.stop();
    }

    @Test
    public void aLikeEarnsTheEarningPageACoinAndThenNoPageIsLeft() {
        Activity earn = openEarnCoins("token-carla", "Carla Cooking");
        // The offered page arrives from the server asynchronously, so the test waits for its name
        // before reading the screen.
        AppDriver.waitForText(earn, "Bruno Pet Shop");
        assertTrue(AppDriver.shownTexts(earn).containsAll(Arrays.asList(
                "Carla Cooking", "5 coins", "Bruno Pet Shop", "Pets")));

        // Numbers of another page leave the earning page's coins alone.
        FacebookPage other = new FacebookPage();
        // Id 5 is not the earning page's 4. The 99 coins would replace the shown 5 if the screen
        // took this event's numbers.
        other.setId(5);
        other.setCoins(99);
        EventBus.getDefault().post(new PageNumbersChangedEvent(other));
        assertTrue(AppDriver.shownTexts(earn).contains("5 coins"));

        // A like dialog closed without a like only tells so.
        ShadowActivity.IntentForResult dialog = clickLike(earn);
        // The like request names the offered page by its Facebook URL, the same one View on
        // Facebook opens in the last test.
        assertEquals("https://www.facebook.com/30002", dialog.intent.getStringExtra(LikeView.EXTRA_OBJECT_ID));
        // A canceled result with no data plays a dialog that was closed without a like.
        shadowOf(earn).receiveResult(dialog.intent, Activity.RESULT_CANCELED, null);
        assertEquals(context.getString(R.string.earn_coins_it_was_not_possible_like_the_page),
                ShadowToast.getTextOfLatestToast());

        // The second attempt is answered as liked, which the server should record for user 2 and
        // page 2.
        answerLike(earn, clickLike(earn));
        AppDriver.waitForText(earn, context.getString(R.string.earn_coins_no_more_pages));
        assertTrue(app.server.hasLiked(2, 2));
        // The earning page goes from 5 to 6 coins, one for the like.
        assertTrue(AppDriver.shownTexts(earn).contains("6 coins"));
        // This toast is read after the failure toast, so it must be the success message.
        assertEquals(context.getString(R.string.earn_coins_page_like_success),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flagOpensTheFlagDialogForThePageAndSkipsItAndTheFlagHintShowsOnce() throws Exception {
        // A second page Carla may like, after Bruno Pet Shop.
        app.post("page", "{\"userId\":1,\"externalId\":30009,\"languageId\":2,"
                + "\"categoryId\":1,\"name\":\"Bruno Drums\"}");
        Activity earn = openEarnCoins("token-carla", "Carla Cooking");
        String hint = context.getString(R.string.hint_earn_coins_flag_page_title);
        // The flag hint shows on the first page loaded.
        AppDriver.waitForText(earn, hint);
        // The hint closes on a tap.
        hintOverlay(earn).performClick();
        assertFalse(AppDriver.shownTexts(earn).contains(hint));

        earn.findViewById(R.id.activity_earn_coins_btn_flag).performClick();
        // The dialog's own text appears among the shown texts, so its presence proves the flag
        // dialog opened.
        AppDriver.waitForText(earn, context.getString(R.string.choose_one));
        Dialog flag = ShadowDialog.getLatestDialog();
        // The dialog names the page being flagged, the one on screen when flag was clicked.
        assertEquals("Bruno Pet Shop", ((TextView) flag.findViewById(
                R.id.dialog_fragment_page_flag_tvw_page_name)).getText().toString());
        // The flagged page is skipped behind the dialog; the next page brings no second hint.
        TextView shown = (TextView) earn.findViewById(R.id.activity_earn_coins_tvw_page_name);
        // Skipping takes a server round-trip before the next page's name replaces the old one.
        AppDriver.waitUntil(() -> shown.getText().toString().equals("Bruno Drums"));
        assertTrue(app.server.hasSkipped(2, 2));
        // The hint does not show again for the second page.
        assertFalse(AppDriver.shownTexts(earn).contains(hint));
        // Once that one is skipped too, the flagged page does not come back.
        earn.findViewById(R.id.activity_earn_coins_btn_skip).performClick();
        AppDriver.waitForText(earn, context.getString(R.string.earn_coins_no_more_pages));
        // When no page is left, the page card is hidden, not just emptied.
        assertFalse(earn.findViewById(R.id.activity_earn_coins_vw_page).isShown());
        assertFalse(AppDriver.shownTexts(earn).contains(hint));
    }

    @Test
    public void theRewardedVideoAddsItsCoinsAndRecommendAndViewOnFacebookStartTheirIntents()
            throws Exception {
        Activity earn = openEarnCoins("token-carla", "Carla Cooking");
        View video = earn.findViewById(R.id.activity_earn_coins_btn_rewarded_video);
        // The rewarded video button is only usable once it is enabled, so the test waits for that
        // first.
        AppDriver.waitUntil(video::isEnabled);
        video.performClick();
        // The coins go from 5 to 8, so the reward added 3.
        AppDriver.waitForText(earn, "8 coins");
        JsonObject reward = app.server.rewards().get(0);
        assertEquals(3, reward.get("rewardId").getAsInt());
        // The reward was recorded for page 4, the earning page, not for the offered page.
        assertEquals(4, reward.get("pageId").getAsLong());
        assertEquals(context.getString(R.string.earn_coins_reward_added), ShadowToast.getTextOfLatestToast());

        earn.findViewById(R.id.activity_earn_coins_btn_recommend).performClick();
        Intent chooser = shadowOf(earn).getNextStartedActivity();
        // Recommend starts a chooser, and the actual send intent sits inside it as its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(context.getString(R.string.earn_coins_recommend_the_app_text),
                share.getStringExtra(Intent.EXTRA_TEXT));

        AppDriver.waitForText(earn, "Bruno Pet Shop");
        // The https VIEW intent needs an activity to resolve to in Robolectric's package manager,
        // which this registers.
        installBrowser();
        earn.findViewById(R.id.activity_earn_coins_btn_view_on_facebook).performClick();
        assertEquals("https://www.facebook.com/30002",
                shadowOf(earn).getNextStartedActivity().getData().toString());
    }

    /** Signs in and opens the screen with "Earn coins" on the my pages row of the page. */
    private Activity openEarnCoins(String token, String pageName) {
        Activity main = app.signInToMain(token);
        RecyclerView pages = (RecyclerView) main.findViewById(R.id.fragment_my_pages_rcv_pages);
        View[] row = new View[1];
        // The list fills asynchronously. The one-element array carries the found row out of the
        // lambda.
        AppDriver.waitUntil(() -> (row[0] = rowOf(pages, pageName)) != null);
        row[0].findViewById(R.id.fragment_my_pages_item_btn_earn_coins).performClick();
        Activity earn = app.next(main);
        assertTrue(earn instanceof EarnCoinsActivity);
        return earn;
    }

    /**
     * Only attached children are scanned, so the page's row must be laid out on screen.
     */
    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tvwName = (TextView) row.findViewById(R.id.fragment_my_pages_item_tvw_name);
            if (name.equals(tvwName.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static ShadowActivity.IntentForResult clickLike(Activity earn) {
        earn.findViewById(R.id.activity_earn_coins_btn_like).performClick();
        ShadowActivity.IntentForResult request = shadowOf(earn).getNextStartedActivityForResult();
        // The request code shows the started activity is the like dialog.
        assertEquals(LikeView.REQUEST_CODE, request.requestCode);
        return request;
    }

    /** Answers the like dialog: the page is liked now. */
    static void answerLike(Activity activity, ShadowActivity.IntentForResult request) {
        Bundle args = new Bundle();
        // The liked flag travels inside the RESULT_ARGS bundle, not as a top-level extra.
        args.putBoolean(LikeView.RESULT_OBJECT_IS_LIKED, true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(LikeView.RESULT_ARGS, args));
    }

    /** The hint overlay HintCase lays as the last child of the root view. */
    private static View hintOverlay(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay is taken as the decor view's last child, so nothing may be added above it
        // before this call.
        return root.getChildAt(root.getChildCount() - 1);
    }

    private void installBrowser() throws Exception {
        // The component exists only in the package manager's records and has no real activity
        // behind it.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }
}
