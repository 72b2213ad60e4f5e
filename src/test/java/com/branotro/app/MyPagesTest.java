/*
 * Signs in through AppDriver with one of the server replacement's accounts, and openMyPages waits
 * for the my pages section to finish loading. The tests then work the list rows, the configuration
 * dialog, the interests dialog and the toolbar menu, and check both what is shown and what the
 * server stored. Rows and category entries are found by scrolling each adapter position into view
 * and reading its bound holder. texts reads a row as its visible, non-empty texts in layout order,
 * and most assertions compare that whole list. setForcedStatus makes the server answer with an
 * error, and several tests pause and resume the activity through app.controller while such answers
 * arrive.
 */
package com.branotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.branotro.R;
import com.branotro.domain.common.Constants;
import com.branotro.domain.common.eventbus.PageNumbersChangedEvent;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.view.language.LanguageFragment;
import com.branotro.view.pages.earn_coins.EarnCoinsActivity;
import com.branotro.view.pages.my_pages.MyPagesFragment;
import com.branotro.view.pages.ranking.PagesRankingFragment;
import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * My pages, configuring a page and interests: the section the main screen opens
 * first and the dialogs it opens, against the server replacement. Bruno (user 1) has his three
 * Facebook pages stored; Ana's four Facebook pages are not stored for her, and one of them, Bruno
 * Pet Shop (30002), is stored for Bruno; Carla's Carla Fashion is inactive; Diego has no pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    /**
     * Application context, used for the expected string resources and the connectivity service.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDriver app;
    /**
     * Set by openMyPages, or directly by the offline test, which starts the main screen itself.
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

    // ---- My pages ----

    @Test
    public void showsTheStoredPagesWithTheirNumbersAndAPullReloadsThem() throws Exception {
        openMyPages("token-bruno");
        // Bruno has three stored pages.
        assertEquals(3, list().getAdapter().getItemCount());
        // A configured row reads name, category, coins, likes and views with their labels, then
        // both buttons: here 8 coins, 6 likes and 15 views.
        assertEquals(Arrays.asList("Bruno Guitar Lessons", "Music", "8", "coins", "6", "likes",
                "15", "views", "Configure", "Earn coins"), texts(row("Bruno Guitar Lessons")));

        // Carla likes the page from her own phone; a pull shows the new numbers.
        app.post("page/1/like/add", "{\"userId\": 2, \"pageLikeId\": 4}");
        // Carla's like of page 1 moves its numbers by one: coins go from 8 to 7 and likes from 6
        // to 7, and views stay at 15.
        pullDown();
        assertEquals(Arrays.asList("Bruno Guitar Lessons", "Music", "7", "coins", "7", "likes",
                "15", "views", "Configure", "Earn coins"), texts(row("Bruno Guitar Lessons")));
    }

    @Test
    public void anAccountWithoutPagesGetsTheNoPagesMessage() {
        openMyPages("token-diego");
        // Diego has no pages, so the no-pages text shows and the list stays hidden.
        AppDriver.waitForText(main, context.getString(R.string.my_pages_no_pages));
        assertFalse(list().isShown());
    }

    @Test
    public void withoutAConnectionShowsTheOfflineViewAndItsReloadLoadsThePagesOnceItIsBack() {
        // Signs in by hand instead of with signInToMain, so the network can be removed after the
        // login finishes and before the main screen starts.
        Activity login = app.next(app.launch());
        login.findViewById(R.id.activity_login_btn_facebook).performClick();
        app.answerFacebookLogin(login, "token-bruno");
        AppDriver.waitUntil(login::isFinishing);
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored before the reload.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network when the main screen starts, it shows the offline view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main = app.next(login);

        AppDriver.waitForText(main, context.getString(R.string.offline_reload));
        assertFalse(list().isShown());
        // Numbers that change before any page has loaded have no list to go to.
        EventBus.getDefault().post(new PageNumbersChangedEvent(new FacebookPage()));
        // Looks for error entries logged under EventBus.TAG after the post.
        assertTrue(ShadowLog.getLogsForTag(EventBus.TAG).stream().noneMatch(log -> log.type == Log.ERROR));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, the offline view's reload button loads the pages and is hidden
        // afterwards.
        main.findViewById(R.id.view_offline_btn_reload).performClick();
        AppDriver.waitForText(main, "Bruno Guitar Lessons");
        assertFalse(main.findViewById(R.id.view_offline_btn_reload).isShown());
    }

    @Test
    public void reloadsThatEndWhileTheScreenIsPausedLeaveNoRefreshingWhenItResumes() {
        openMyPages("token-bruno");
        ActivityController<? extends Activity> controller = app.controller(main);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.fragment_my_pages_srl_pages);
        // A reload that succeeds, then one that fails, each while the screen is paused.
        for (int status : new int[] {0, 500}) {
            // Status 0 lets the reload succeed and 500 makes it fail; in both cases the answer
            // arrives during the pause.
            app.server.setForcedStatus(status);
            ((MyPagesFragment) section()).onRefresh();
            controller.pause();
            AppDriver.settle();
            controller.resume();
            // After either outcome, the resume must leave the swipe layout not refreshing.
            AppDriver.waitUntil(() -> !refresh.isRefreshing());
        }
    }

    @Test
    public void earnCoinsOpensForAnActivePageAndThePageStateChecksShowTheirMessages() throws Exception {
        openMyPages("token-carla");
        // Carla Fashion is inactive, so earn coins shows the inactive alert, which assertAlert
        // then closes.
        row("Carla Fashion").findViewById(R.id.fragment_my_pages_item_btn_earn_coins).performClick();
        assertAlert(R.string.this_page_is_inactive);

        row("Carla Cooking").findViewById(R.id.fragment_my_pages_item_btn_earn_coins).performClick();
        // For the active Carla Cooking, the intent opens EarnCoinsActivity and carries the page as
        // JSON whose id is 4.
        Intent earn = nextStarted();
        assertEquals(EarnCoinsActivity.class.getName(), earn.getComponent().getClassName());
        assertEquals(4, new Gson().fromJson(earn.getStringExtra(MyPagesFragment.EXTRA_USER_PAGE),
                FacebookPage.class).getId());

        // Carla's Facebook account no longer manages her pages (it now answers as Diego's).
        AccessToken.setCurrentAccessToken(new AccessToken("token-diego", null, "10004"));
        pullDown();
        row("Carla Cooking").findViewById(R.id.fragment_my_pages_item_btn_configure).performClick();
        assertAlert(R.string.you_dont_have_permission_on_this_page_on_facebook);
    }

    @Test
    public void theMenuOpensTheRankingAndTheLanguageSections() {
        openMyPages("token-bruno");
        // Clicks the language item's action view, while the ranking item below is performed
        // directly on the menu.
        toolbar().getMenu().findItem(R.id.menu_my_pages_language).getActionView().performClick();
        AppDriver.waitUntil(() -> section() instanceof LanguageFragment);
        // Opening a section from the toolbar also checks that section's drawer item.
        assertTrue(drawer().getMenu().findItem(R.id.menu_drawer_language).isChecked());

        // Returns to My pages through the drawer and waits for the list before using the toolbar
        // again.
        drawer().getMenu().performIdentifierAction(R.id.menu_drawer_my_pages, 0);
        AppDriver.waitForText(main, "Bruno Guitar Lessons");
        toolbar().getMenu().performIdentifierAction(R.id.menu_my_pages_ranking, 0);
        AppDriver.waitUntil(() -> section() instanceof PagesRankingFragment);
        assertTrue(drawer().getMenu().findItem(R.id.menu_drawer_ranking).isChecked());
    }

    // ---- Configure a page ----

    @Test
    public void aNewPageIsSavedWithTheChosenLanguageAndCategoryAndEarningNeedsInterests() {
        openMyPages("token-ana");
        // An unconfigured row shows only its name, Not configured and Configure, because texts
        // skips hidden and empty views.
        assertEquals(Arrays.asList("Ana Drafts", "Not configured", "Configure"), texts(row("Ana Drafts")));
        row("Ana Drafts").findViewById(R.id.fragment_my_pages_item_btn_configure).performClick();
        // Ana Drafts is not published, so configuring it shows the not-published alert.
        assertAlert(R.string.this_page_is_not_published);

        row("Ana's Bakery").findViewById(R.id.fragment_my_pages_item_btn_configure).performClick();
        View dialog = configurationDialog();
        assertEquals("Ana's Bakery", text(dialog, R.id.dialog_fragment_page_configuration_tvw_page_name));
        // The language spinner lists these six languages in this order.
        assertEquals(Arrays.asList("Português", "English", "Español", "हिन्दी", "Türkçe", "العربية"),
                items(dialog, R.id.dialog_fragment_page_configuration_spn_language));
        List<String> categories = items(dialog, R.id.dialog_fragment_page_configuration_spn_category);
        // There are 24 categories, with Beauty and esthetics first.
        assertEquals(24, categories.size());
        assertEquals("Beauty and esthetics", categories.get(0));
        choose(dialog, R.id.dialog_fragment_page_configuration_spn_language, "Português");
        choose(dialog, R.id.dialog_fragment_page_configuration_spn_category, "Cooking");
        dialog.findViewById(R.id.dialog_fragment_page_configuration_btn_save).performClick();
        // The dialog closes once the save succeeds.
        AppDriver.waitUntil(() -> !dialog.isShown());

        // The new page is stored under its Facebook id 20001 for Ana's user (uid fb:10001), with
        // language 1 for the chosen Português and category 17 for Cooking.
        JsonObject stored = app.server.pageByExternalId(20001);
        assertEquals(app.server.userByUid("fb:10001").get("UserId").getAsLong(), stored.get("UserId").getAsLong());
        assertEquals(1, stored.get("LanguageId").getAsInt());
        assertEquals(17, stored.getAsJsonObject("Category").get("CategoryId").getAsInt());
        // The row now shows the coins a newly configured page starts with, and zero likes and
        // views.
        assertEquals(Arrays.asList("Ana's Bakery", "Cooking", String.valueOf(Constants.PAGE_CONFIGURED_COINS),
                "coins", "0", "likes", "0", "views", "Configure", "Earn coins"), texts(row("Ana's Bakery")));

        // Ana has chosen no interests yet.
        row("Ana's Bakery").findViewById(R.id.fragment_my_pages_item_btn_earn_coins).performClick();
        // With no interests chosen, earn coins shows a toast, and no activity is started.
        AppDriver.waitUntil(() -> context.getString(R.string.you_must_configure_the_types_of_pages_you_are_interested_in)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aStoredPageStartsOnItsChoicesAndIsUpdatedAfterAFailedSave() {
        openMyPages("token-bruno");
        row("Bruno Guitar Lessons").findViewById(R.id.fragment_my_pages_item_btn_configure).performClick();
        View dialog = configurationDialog();
        // The dialog opens on the page's stored language and category.
        assertEquals("English", selected(dialog, R.id.dialog_fragment_page_configuration_spn_language));
        assertEquals("Music", selected(dialog, R.id.dialog_fragment_page_configuration_spn_category));

        choose(dialog, R.id.dialog_fragment_page_configuration_spn_category, "Pets");
        // A forced 500 makes the save fail: a toast appears and the dialog stays open.
        app.server.setForcedStatus(500);
        dialog.findViewById(R.id.dialog_fragment_page_configuration_btn_save).performClick();
        AppDriver.waitUntil(() -> context.getString(R.string.page_configuration_fail_to_save_the_page)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShown());

        // A failed save whose answer comes while the screen is paused leaves Save ready again.
        View save = dialog.findViewById(R.id.dialog_fragment_page_configuration_btn_save);
        // Save is clicked while the server still fails, the answer arrives during the pause, and
        // the status is reset before the resume.
        save.performClick();
        app.controller(main).pause();
        AppDriver.settle();
        app.server.setForcedStatus(0);
        app.controller(main).resume();
        // After the resume, Save must be shown and enabled again.
        AppDriver.waitUntil(() -> save.isShown() && save.isEnabled());

        // Picks Pets again before the save that succeeds.
        choose(dialog, R.id.dialog_fragment_page_configuration_spn_category, "Pets");
        save.performClick();
        AppDriver.waitUntil(() -> !dialog.isShown());
        // Pets is category 13 on the server, and the row now shows it.
        assertEquals(13, app.server.page(1).getAsJsonObject("Category").get("CategoryId").getAsInt());
        assertEquals("Pets", text(row("Bruno Guitar Lessons"), R.id.fragment_my_pages_item_tvw_category));
    }

    @Test
    public void aPageStoredForAnotherUserIsMovedToThisUserAndTheListReloads() {
        openMyPages("token-ana");
        // Bruno Pet Shop (30002) is one of Ana's Facebook pages but is stored for Bruno.
        row("Bruno Pet Shop").findViewById(R.id.fragment_my_pages_item_btn_configure).performClick();
        View dialog = configurationDialog();
        choose(dialog, R.id.dialog_fragment_page_configuration_spn_category, "Pets");
        dialog.findViewById(R.id.dialog_fragment_page_configuration_btn_save).performClick();

        // Saving reports that the page already exists; accepting the alert moves the page to Ana's
        // user.
        AppDriver.waitForText(main, context.getString(R.string.page_configuration_page_already_exists));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> !dialog.isShown());
        assertEquals(app.server.userByUid("fb:10001").get("UserId").getAsLong(),
                app.server.pageByExternalId(30002).get("UserId").getAsLong());
        // Waits until the reloaded row shows the likes label, which an unconfigured row lacks.
        AppDriver.waitUntil(() -> texts(row("Bruno Pet Shop")).contains("likes"));
        // The row shows the Pets category with 3 coins, 2 likes and 7 views.
        assertEquals(Arrays.asList("Bruno Pet Shop", "Pets", "3", "coins", "2", "likes", "7", "views",
                "Configure", "Earn coins"), texts(row("Bruno Pet Shop")));
        // The reloaded list merges the stored page with Ana's other Facebook pages.
        assertEquals(4, list().getAdapter().getItemCount());
        // Ana's Bakery is not stored and still shows as Not configured.
        assertEquals(Arrays.asList("Ana's Bakery", "Not configured", "Configure"), texts(row("Ana's Bakery")));
    }

    // ---- Interests ----

    @Test
    public void interestsShowTheUsersChoicesSaveThemAndNeedAtLeastOne() {
        openMyPages("token-bruno");
        // The toolbar's settings item opens the interests dialog.
        toolbar().getMenu().performIdentifierAction(R.id.menu_my_pages_settings, 0);
        View dialog = interestsDialog();
        // Bruno's stored interests come up checked, in list order.
        assertEquals(Arrays.asList("Cooking", "Fashion", "Music", "Pets"), checked(dialog));

        // Unchecks Music and checks Sports before confirming.
        category(dialog, "Music").performClick();
        category(dialog, "Sports").performClick();
        dialog.findViewById(R.id.dialog_fragment_page_category_selector_btn_confirm).performClick();
        AppDriver.waitUntil(() -> !dialog.isShown());
        assertEquals(context.getString(R.string.your_interests_have_been_updated), ShadowToast.getTextOfLatestToast());
        // The stored ids after the change, sorted so the order the server keeps does not matter;
        // Pets is 13 and Cooking is 17.
        assertEquals(Arrays.asList(3, 13, 17, 18), sorted(app.server.interests(1)));

        // Select all marks every category; tapped again it clears them, and an empty choice is not saved.
        toolbar().getMenu().performIdentifierAction(R.id.menu_my_pages_settings, 0);
        View again = interestsDialog();
        // The dialog opens on the choice that was just saved.
        assertEquals(Arrays.asList("Cooking", "Fashion", "Pets", "Sports"), checked(again));
        category(again, "Select all").performClick();
        // 25 rows are checked: the 24 categories plus the Select all row itself.
        assertEquals(25, checked(again).size());
        category(again, "Select all").performClick();
        assertTrue(checked(again).isEmpty());
        // Confirming with nothing checked shows a toast, the dialog stays open, and the stored
        // interests are unchanged.
        again.findViewById(R.id.dialog_fragment_page_category_selector_btn_confirm).performClick();
        assertEquals(context.getString(R.string.select_at_least_one_category), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isShown());
        assertEquals(Arrays.asList(3, 13, 17, 18), sorted(app.server.interests(1)));

        category(again, "Select all").performClick();
        // Select all followed by confirm stores 24 interests, so the Select all row is not stored
        // as one.
        again.findViewById(R.id.dialog_fragment_page_category_selector_btn_confirm).performClick();
        AppDriver.waitUntil(() -> !again.isShown());
        assertEquals(24, app.server.interests(1).size());
    }

    // ---- helpers ----

    /** Signs in with the account and waits for the my pages section to have loaded. */
    private void openMyPages(String accessToken) {
        main = app.signInToMain(accessToken);
        // The section counts as loaded when it is My pages, the swipe layout is not refreshing,
        // and either the list has rows or the no-pages text shows, which covers Diego's empty
        // account.
        AppDriver.waitUntil(() -> section() instanceof MyPagesFragment
                && !((SwipeRefreshLayout) main.findViewById(R.id.fragment_my_pages_srl_pages)).isRefreshing()
                && (list().getAdapter().getItemCount() > 0
                || main.findViewById(R.id.fragment_my_pages_tvw_no_pages).isShown()));
    }

    private Fragment section() {
        return ((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_frm_content);
    }

    private NavigationView drawer() {
        return (NavigationView) main.findViewById(R.id.activity_main_nvw_menu);
    }

    private Toolbar toolbar() {
        return (Toolbar) main.findViewById(R.id.toolbar);
    }

    private RecyclerView list() {
        return (RecyclerView) main.findViewById(R.id.fragment_my_pages_rcv_pages);
    }

    /** The list's row of the page with that name, scrolled into view. */
    private View row(String name) {
        RecyclerView list = list();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Each position is scrolled to before its holder is looked up, and the always-true
            // wait gives waitUntil one call in between.
            list.scrollToPosition(position);
            AppDriver.waitUntil(() -> true);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A null holder means the position is not laid out, and that position is skipped.
            if (holder != null && name.equals(text(holder.itemView, R.id.fragment_my_pages_item_tvw_name))) {
                return holder.itemView;
            }
        }
        // The test fails when no adapter position shows the name.
        throw new AssertionError("no row " + name);
    }

    /** The shown texts of a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden buttons
        // and labels drop out of a row's texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void assertAlert(int message) {
        // Checks the latest alert's message, then closes it with the positive button and waits
        // until it is gone, so the next step starts without the alert.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(context.getString(message), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.waitUntil(() -> !alert.isShowing());
    }

    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from Robolectric's queue, so the one-element
        // array keeps the intent the lambda got.
        AppDriver.waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The open configuration dialog's content, once its languages and categories are loaded. */
    private View configurationDialog() {
        View content = dialogContent("myPagesConfigurationDialog");
        // An enabled Save button is the signal that the languages and categories have loaded.
        AppDriver.waitUntil(() -> content.findViewById(R.id.dialog_fragment_page_configuration_btn_save).isEnabled());
        return content;
    }

    /** The open interests dialog's content, once its categories are loaded. */
    private View interestsDialog() {
        View content = dialogContent("pageInterestsDialog");
        RecyclerView categories = (RecyclerView) content.findViewById(R.id.dialog_fragment_page_category_selector_rcv_categories);
        // Waits both for categories in the adapter and for an enabled confirm button.
        AppDriver.waitUntil(() -> categories.getAdapter().getItemCount() > 0
                && content.findViewById(R.id.dialog_fragment_page_category_selector_btn_confirm).isEnabled());
        return content;
    }

    private View dialogContent(String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        // Finds the dialog fragment by its tag; it is ready once its view exists and its dialog is
        // showing, and the array carries the fragment out of the lambda.
        AppDriver.waitUntil(() -> (dialog[0] = (DialogFragment) ((AppCompatActivity) main)
                .getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getView() != null && dialog[0].getDialog().isShowing());
        return dialog[0].getView();
    }

    private static List<String> items(View dialog, int spinnerId) {
        Spinner spinner = (Spinner) dialog.findViewById(spinnerId);
        List<String> items = new ArrayList<>();
        // Reads the adapter's items by position, so the list holds every entry, not only the
        // selected one.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    private static String selected(View dialog, int spinnerId) {
        return ((Spinner) dialog.findViewById(spinnerId)).getSelectedItem().toString();
    }

    private static void choose(View dialog, int spinnerId, String item) {
        // indexOf gives -1 for an unknown item, and the assertion then fails with the item as its
        // message.
        int position = items(dialog, spinnerId).indexOf(item);
        assertTrue(item, position >= 0);
        ((Spinner) dialog.findViewById(spinnerId)).setSelection(position);
    }

    /** The interests dialog's row of the category, scrolled into view. */
    private static View category(View dialog, String name) {
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.dialog_fragment_page_category_selector_rcv_categories);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppDriver.waitUntil(() -> true);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // Rows are matched by the checkbox's own text, which holds the category name.
            if (holder != null && name.equals(text(holder.itemView,
                    R.id.dialog_fragment_page_category_selector_item_chk_selected))) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** The names of the checked rows of the interests dialog, in list order. */
    private static List<String> checked(View dialog) {
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.dialog_fragment_page_category_selector_rcv_categories);
        List<String> checked = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppDriver.waitUntil(() -> true);
            // Each position is scrolled to first, because findViewHolderForAdapterPosition only
            // finds rows that are laid out.
            CheckBox box = (CheckBox) list.findViewHolderForAdapterPosition(position).itemView
                    .findViewById(R.id.dialog_fragment_page_category_selector_item_chk_selected);
            if (box.isChecked()) {
                checked.add(box.getText().toString());
            }
        }
        return checked;
    }

    private static List<Integer> sorted(List<Integer> ids) {
        // Sorts a copy and leaves the server's list as it was.
        List<Integer> copy = new ArrayList<>(ids);
        Collections.sort(copy);
        return copy;
    }

    /** Calls the list's swipe-to-refresh listener, as a pull down does, and waits for the load. */
    private void pullDown() throws ReflectiveOperationException {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) main.findViewById(R.id.fragment_my_pages_srl_pages);
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reading it by
        // reflection lets the test call onRefresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The listener must set refreshing itself, and the wait ends when the finished load clears
        // it.
        assertTrue(layout.isRefreshing());
        AppDriver.waitUntil(() -> !layout.isRefreshing());
    }
}
