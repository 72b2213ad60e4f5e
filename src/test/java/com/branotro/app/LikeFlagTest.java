/*
 * Drives the ranking screen's row actions against AppDriver's server replacement. setUp signs
 * Carla in and opens the ranking, and rowAction finds a page's row and picks an action from its
 * list. Each test then follows the like screen or the flag dialog through to what the server
 * recorded. openFlagDialog builds on rowAction and waits for the reasons spinner, confirmFlag
 * picks a reason by its text through indexOf, and rowOf reads the names of the ranking rows that
 * are laid out. Two tests stop or pause the activity while answers are pending and check that no
 * progress indicator is left showing.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.branotro.R;
import com.branotro.view.pages.like.PageLikeActivity;
import com.facebook.share.widget.LikeView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Liking a page and flagging a page, reached as the app reaches them: the row actions of
 * the ranking's "most liked" list. Carla (user 2) acts on Bruno Pet Shop (page 2), which has coins
 * and which she has not liked yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeFlagTest {

    /**
     * Application context, used to read the expected string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new driver for each test, stopped again in tearDown.
     */
    private AppDriver app;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        main = app.signInToMain("token-carla");
        // Opens the ranking section from the toolbar menu; rowAction searches that section's
        // top-liked list.
        shadowOf(main).clickMenuItem(R.id.menu_my_pages_ranking);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theLikeScreenShowsThePageAndLikesItWithTheChosenPageOfTheUser() {
        // Action 1 of the row's list opens the like screen, and app.next returns the activity it
        // started.
        rowAction("Bruno Pet Shop", 1);
        Activity like = app.next(main);
        assertTrue(like instanceof PageLikeActivity);
        assertTrue(AppDriver.shownTexts(like).contains("Bruno Pet Shop"));

        Spinner myPages = (Spinner) like.findViewById(R.id.activity_page_like_spn_my_pages);
        // Four items appear once the user's pages have loaded, and the choose-one prompt is the
        // selected item at first.
        AppDriver.waitUntil(() -> myPages.getCount() == 4);
        assertEquals(context.getString(R.string.choose_one), myPages.getSelectedItem().toString());
        // No like before one of the user's pages is chosen.
        View likeButton = like.findViewById(R.id.activity_page_like_btn_like);
        likeButton.performClick();
        assertNull(shadowOf(like).getNextStartedActivity());

        // Carla Cooking is Carla's page with id 4; the test waits for the like button to become
        // enabled before it clicks.
        myPages.setSelection(indexOf(myPages, "Carla Cooking"));
        AppDriver.waitUntil(likeButton::isEnabled);
        likeButton.performClick();
        // The click starts the Facebook like dialog for a result, and its object id is the
        // Facebook address of Bruno Pet Shop, external id 30002.
        ShadowActivity.IntentForResult dialog = shadowOf(like).getNextStartedActivityForResult();
        assertEquals(LikeView.REQUEST_CODE, dialog.requestCode);
        assertEquals("https://www.facebook.com/30002", dialog.intent.getStringExtra(LikeView.EXTRA_OBJECT_ID));
        // EarnCoinsTest.answerLike passes the dialog's result back into the activity.
        EarnCoinsTest.answerLike(like, dialog);

        // On success the screen finishes and shows a toast; the server then holds user 2's like of
        // page 2, and page 4, Carla Cooking, reads 6 coins.
        AppDriver.waitUntil(like::isFinishing);
        assertEquals(context.getString(R.string.page_like_success), ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.hasLiked(2, 2));
        assertEquals(6, app.server.page(4).get("Coins").getAsInt());
    }

    @Test
    public void aFlagNeedsAReasonAndASecondFlagOfThePageIsAlreadyMade() {
        Dialog flag = openFlagDialog("Bruno Pet Shop");
        assertEquals("Bruno Pet Shop", ((TextView) flag.findViewById(
                R.id.dialog_fragment_page_flag_tvw_page_name)).getText().toString());

        // Without a reason nothing is sent.
        flag.findViewById(R.id.dialog_fragment_page_flag_btn_confirm).performClick();
        assertEquals(context.getString(R.string.choose_a_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.flags().isEmpty());

        confirmFlag(flag, "Spam or scam");
        AppDriver.waitUntil(() -> !flag.isShowing());
        assertEquals(context.getString(R.string.we_will_review_the_complaint_and_notify_the_page),
                ShadowToast.getTextOfLatestToast());
        // The one recorded flag carries page 2, user 2 (Carla) and reason id 5, which the server
        // uses for "Spam or scam".
        JsonObject sent = app.server.flags().get(0);
        assertEquals(2, sent.get("pageId").getAsLong());
        assertEquals(2, sent.get("userId").getAsLong());
        assertEquals(5, sent.get("reasonId").getAsInt());

        // The server answers 409 to the same user's second flag of the page.
        Dialog again = openFlagDialog("Bruno Pet Shop");
        // A different reason makes no difference: the second flag by the same user on the same
        // page gets the already-made toast.
        confirmFlag(again, "Inappropriate content");
        AppDriver.waitUntil(() -> !again.isShowing());
        assertEquals(context.getString(R.string.you_have_already_made_that_complaint),
                ShadowToast.getTextOfLatestToast());
        // The count is still one, so the second flag was not stored.
        assertEquals(1, app.server.flags().size());
    }

    @Test
    public void pagesAndALikeThatArriveWhileTheLikeScreenIsStoppedLeaveNoProgressWhenItStartsAgain() {
        rowAction("Bruno Pet Shop", 1);
        // The screen stops while its first load of the user's pages is on its way.
        ActivityController<PageLikeActivity> controller = Robolectric.buildActivity(
                PageLikeActivity.class, shadowOf(main).getNextStartedActivity()).create().start();
        // Stopping right after create and start leaves the first load of the user's pages pending,
        // and settle lets its answer come in while the activity is stopped.
        controller.stop();
        AppDriver.settle();
        controller.restart().resume().visible();
        PageLikeActivity like = controller.get();
        Spinner myPages = (Spinner) like.findViewById(R.id.activity_page_like_spn_my_pages);
        // After restart, the pages progress bar must be hidden and all four items must be present.
        AppDriver.waitUntil(() -> !like.findViewById(R.id.activity_page_like_pgb_my_pages).isShown());
        assertEquals(4, myPages.getCount());

        // The like is sent, then the screen stops before the answer comes.
        myPages.setSelection(indexOf(myPages, "Carla Cooking"));
        View likeButton = like.findViewById(R.id.activity_page_like_btn_like);
        AppDriver.waitUntil(likeButton::isEnabled);
        likeButton.performClick();
        EarnCoinsTest.answerLike(like, shadowOf(like).getNextStartedActivityForResult());
        // The activity is stopped right after the like result, and the test waits until the server
        // has the like, so the answer arrives during the stop.
        controller.stop();
        AppDriver.waitUntil(() -> app.server.hasLiked(2, 2));
        AppDriver.settle();
        // After restart, the saving progress bar must hide and the like button must show again.
        controller.restart();
        AppDriver.waitUntil(() -> !like.findViewById(R.id.activity_page_like_pgb_saving).isShown());
        assertTrue(likeButton.isShown());
    }

    @Test
    public void flagAnswersThatArriveWhileTheScreenIsPausedLeaveNoProgressWhenItResumes() {
        // Controller of the main activity that hosts the flag dialog, used to pause and resume it.
        ActivityController<? extends Activity> host = app.controller(main);
        // The dialog opens behind a paused screen, and the screen pauses again while the reasons
        // are on their way.
        rowAction("Bruno Pet Shop", 2);
        // This is the positive button of the confirmation alert that action 2 opens; the flag
        // dialog follows from it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.pause();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(
                R.id.dialog_fragment_page_flag_spn_reason) != null);
        Dialog flag = ShadowDialog.getLatestDialog();
        // resume().pause() pauses the host again while the reasons load, and settle lets their
        // answer arrive during that pause.
        host.resume().pause();
        AppDriver.settle();
        host.resume();
        Spinner reasons = (Spinner) flag.findViewById(R.id.dialog_fragment_page_flag_spn_reason);
        // After the last resume, the spinner must show its four reasons and the reason progress
        // bar must be hidden.
        AppDriver.waitUntil(() -> reasons.isShown() && reasons.getCount() == 4);
        assertFalse(flag.findViewById(R.id.dialog_fragment_page_flag_pgb_reason).isShown());

        // A flag that fails, then one that succeeds, each while the screen is paused.
        View confirm = flag.findViewById(R.id.dialog_fragment_page_flag_btn_confirm);
        // A forced 500 makes the next flag fail; the later setForcedStatus(0) lets the following
        // one succeed.
        app.server.setForcedStatus(500);
        confirmFlag(flag, "Spam or scam");
        host.pause();
        AppDriver.settle();
        host.resume();
        // After the failed answer, the confirm button is shown again.
        AppDriver.waitUntil(confirm::isShown);
        app.server.setForcedStatus(0);
        confirmFlag(flag, "Spam or scam");
        host.pause();
        // Waiting for one stored flag makes sure the success answer comes in during the pause.
        AppDriver.waitUntil(() -> app.server.flags().size() == 1);
        AppDriver.settle();
        host.resume();
        // The confirm progress bar must not stay visible after the resume.
        AppDriver.waitUntil(() -> !flag.findViewById(R.id.dialog_fragment_page_flag_pgb_confirm).isShown());
    }

    /** Clicks the ranking row of the page and picks the action at the position of page_actions. */
    private void rowAction(String pageName, int action) {
        // One-element array so the lambda can hand back the row it found, because locals captured
        // by a lambda must be effectively final.
        View[] row = new View[1];
        // Retries until the ranking list has laid out a row with the page's name; rowOf returns
        // null until then.
        AppDriver.waitUntil(() -> (row[0] = rowOf((RecyclerView) main.findViewById(
                R.id.fragment_pages_top_liked_rcv_pages), pageName)) != null);
        row[0].performClick();
        // The row's click opens a support AlertDialog of page_actions, and the item click goes
        // through its list with the adapter's view at that position.
        ListView actions = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        actions.performItemClick(actions.getAdapter().getView(action, null, actions), action, action);
    }

    /** Opens the flag dialog through the row action and its confirmation; waits for the reasons. */
    private Dialog openFlagDialog(String pageName) {
        // Action 2 asks for confirmation first, and the alert's positive button leads to the flag
        // dialog.
        rowAction(pageName, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The latest dialog counts as the flag dialog only once its reason spinner exists.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(
                R.id.dialog_fragment_page_flag_spn_reason) != null);
        Dialog flag = ShadowDialog.getLatestDialog();
        Spinner reasons = (Spinner) flag.findViewById(R.id.dialog_fragment_page_flag_spn_reason);
        // All four reasons must be loaded before a test picks one.
        AppDriver.waitUntil(() -> reasons.getCount() == 4);
        return flag;
    }

    /**
     * Selects the reason by its text, waits until the spinner reports it as selected, and only
     * then presses confirm.
     */
    private static void confirmFlag(Dialog flag, String reason) {
        Spinner reasons = (Spinner) flag.findViewById(R.id.dialog_fragment_page_flag_spn_reason);
        reasons.setSelection(indexOf(reasons, reason));
        AppDriver.waitUntil(() -> reason.equals(reasons.getSelectedItem().toString()));
        flag.findViewById(R.id.dialog_fragment_page_flag_btn_confirm).performClick();
    }

    private static View rowOf(RecyclerView list, String name) {
        // A null list gives no row, and only laid-out children are searched, so a row off screen
        // is not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tvwName = (TextView) row.findViewById(R.id.fragment_pages_ranking_item_tvw_name);
            if (tvwName != null && name.equals(tvwName.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) {
                return i;
            }
        }
        // A missing text fails the test instead of selecting a wrong position.
        throw new AssertionError(item + " is not among the spinner's items");
    }
}
