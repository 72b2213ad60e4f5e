/*
 * Tests the language, FAQ, how-it-works and contact sections. setUp signs in before each test, and
 * open() picks a drawer item, waits until the content frame holds a different fragment with a
 * built view, then checks the toolbar title. Lists are read from their laid-out children, and
 * forced statuses on app.server make the server calls fail. The language test replaces main with
 * the rebuilt activity, since picking a language destroys the one it started with.
 */
package com.branotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.branotro.R;
import com.branotro.common.LocaleHelper;
import com.branotro.view.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Language, FAQ, how it works and contact: the sections opened from the
 * main screen's drawer, signed in as Bruno, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * A new driver per test; tearDown stops it.
     */
    private AppDriver app;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // Every test starts on the main screen after this sign-in.
        main = app.signInToMain("token-bruno");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aPickedLanguageIsKeptAndTheScreenIsRebuiltInIt() {
        View section = open(R.id.menu_drawer_language, "Language");
        RecyclerView list = (RecyclerView) section.findViewById(R.id.fragment_language_rcv_languages);
        assertEquals(Arrays.asList("Português", "English", "Español", "हिन्दी", "Türkçe", "العربية"),
                texts(list, R.id.fragment_language_item_tvw_name));

        row(list, R.id.fragment_language_item_tvw_name, "Português").performClick();
        // Picking a language destroys the current activity; the new one is found among the resumed
        // activities below.
        AppDriver.waitUntil(() -> main.isDestroyed());
        Activity rebuilt = null;
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof MainActivity) {
                // The last resumed MainActivity found is kept.
                rebuilt = activity;
            }
        }
        assertNotNull(rebuilt);
        // Both the stored language and the rebuilt activity's configuration locale must be
        // Portuguese.
        assertEquals("pt", LocaleHelper.getLanguage(rebuilt));
        assertEquals("pt", rebuilt.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The content follows: the FAQ now asks the server for the Portuguese questions.
        main = rebuilt;
        section = open(R.id.menu_drawer_faq, "FAQ");
        RecyclerView faq = (RecyclerView) section.findViewById(R.id.fragment_faq_rcv_items);
        AppDriver.waitUntil(() -> texts(faq, R.id.fragment_faq_item_tvw_question).contains("Como ganho moedas?"));
    }

    @Test
    public void faqListsTheQuestionsOfTheLanguageAndOpensAndClosesAnAnswer() {
        View section = open(R.id.menu_drawer_faq, "FAQ");
        RecyclerView list = (RecyclerView) section.findViewById(R.id.fragment_faq_rcv_items);
        AppDriver.waitUntil(() -> texts(list, R.id.fragment_faq_item_tvw_question).equals(Arrays.asList(
                "How do I earn coins?", "What are coins for?", "Why did I lose coins?")));
        // The error message stays hidden when questions load.
        assertFalse(section.findViewById(R.id.fragment_faq_tvw_error_message).isShown());

        View item = list.getChildAt(0);
        TextView answer = (TextView) item.findViewById(R.id.fragment_faq_item_tvw_answer);
        TextView arrow = (TextView) item.findViewById(R.id.fragment_faq_item_tvw_arrow_icon);
        // Answers start collapsed; each tap on the question toggles the answer and switches the
        // arrow between two glyphs.
        assertEquals(View.GONE, answer.getVisibility());
        item.findViewById(R.id.fragment_faq_item_tvw_question).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Like other people's pages with one of your pages, or watch a rewarded video.",
                answer.getText().toString());
        assertEquals("\u25B2", arrow.getText().toString());
        item.findViewById(R.id.fragment_faq_item_tvw_question).performClick();
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals("\u25BC", arrow.getText().toString());
    }

    @Test
    public void faqShowsItsMessageOnAServerErrorAndForALanguageWithoutQuestions() {
        // Set before opening, so the section's first request fails.
        app.server.setForcedStatus(500);
        View section = open(R.id.menu_drawer_faq, "FAQ");
        View error = section.findViewById(R.id.fragment_faq_tvw_error_message);
        AppDriver.waitUntil(error::isShown);
        // On a server error the list is hidden and only the message shows.
        assertEquals(View.GONE, section.findViewById(R.id.fragment_faq_rcv_items).getVisibility());
        assertEquals("There are no questions to show. Please try again later.", ((TextView) error).getText().toString());

        // The server has no Spanish questions.
        app.server.setForcedStatus(0);
        LocaleHelper.setLocale(main, "es");
        // open() waits for a fragment other than the current one, so reopening FAQ passes only if
        // a new instance replaces the shown one.
        View spanish = open(R.id.menu_drawer_faq, "FAQ");
        AppDriver.waitUntil(() -> spanish.findViewById(R.id.fragment_faq_tvw_error_message).isShown());
        RecyclerView list = (RecyclerView) spanish.findViewById(R.id.fragment_faq_rcv_items);
        assertTrue(list.isShown());
        // With no questions the message and an empty list show together, unlike the server-error
        // case.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void howItWorksPagesThroughSixStepsWithAnIndicator() {
        View section = open(R.id.menu_drawer_how_it_works, "How it works");
        ViewPager pager = (ViewPager) section.findViewById(R.id.fragment_how_it_works_vpg);
        ViewGroup indicator = (ViewGroup) section.findViewById(R.id.fragment_how_it_works_vpg_indicator);
        assertEquals(6, pager.getAdapter().getCount());
        // The indicator has one dot per step.
        assertEquals(6, indicator.getChildCount());
        AppDriver.waitForText(main, "1. Your pages");
        // Only the first dot is fully opaque.
        assertEquals(Arrays.asList(1f, .5f, .5f, .5f, .5f, .5f), alphas(indicator));

        // Without animation: a smooth scroll advances only as the pager is drawn.
        pager.setCurrentItem(5, false);
        AppDriver.waitForText(main, "6. Play fair");
        assertEquals(Arrays.asList(.5f, .5f, .5f, .5f, .5f, 1f), alphas(indicator));
        // Moving to the last step takes the first step's text off screen.
        assertFalse(AppDriver.shownTexts(main).contains("1. Your pages"));
    }

    @Test
    public void contactStartsAnEmailWhenAnAppCanSendItAndShowsAnErrorWhenNoneCan() {
        View section = open(R.id.menu_drawer_contact, "Contact");
        View send = section.findViewById(R.id.fragment_contact_btn_send_message);
        View error = section.findViewById(R.id.fragment_contact_tvw_error_message);

        send.performClick();
        // With no app able to send mail, the error shows and nothing is started.
        assertTrue(error.isShown());
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@branotro.example"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        // Registers a mail app for this exact mailto intent, so the next click can start it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(email, mailApp);

        AppDriver.waitUntil(() -> true); // the button takes one click per frame
        send.performClick();
        // The error is hidden again once an app can take the mail.
        assertFalse(error.isShown());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertEquals(email.getData(), started.getData());
        // The subject is filled in by the section.
        assertEquals("Branotro", started.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    // ---- helpers ----

    /**
     * Picks the section in the main screen's drawer; returns the section's view once shown, after
     * checking the title it gives the toolbar.
     */
    private View open(int menuItemId, String title) {
        FragmentActivity activity = (FragmentActivity) main;
        // Kept so the wait below can tell by identity when the content frame holds a new fragment.
        Fragment before = activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_frm_content);
        NavigationView drawer = (NavigationView) main.findViewById(R.id.activity_main_nvw_menu);
        drawer.getMenu().performIdentifierAction(menuItemId, 0);
        Fragment[] shown = new Fragment[1];
        // Both conditions are needed: the fragment is replaced first and builds its view
        // afterwards.
        AppDriver.waitUntil(() -> (shown[0] = activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_frm_content)) != before && shown[0].getView() != null);
        assertEquals(title, String.valueOf(((AppCompatActivity) main).getSupportActionBar().getTitle()));
        return shown[0].getView();
    }

    /** The indicator's dots: the current step's is opaque, the others half transparent. */
    private static List<Float> alphas(ViewGroup indicator) {
        List<Float> alphas = new ArrayList<>();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Reads each dot's alpha in order, so the list's position matches the step.
            alphas.add(indicator.getChildAt(i).getAlpha());
        }
        return alphas;
    }

    /** The texts of the view with the id in each row the list shows. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads only laid-out rows, so off-screen items are not in the list.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(id)).getText().toString().equals(text)) {
                return row;
            }
        }
        // Fails with the text sought when no laid-out row shows it.
        throw new AssertionError("no row " + text);
    }
}
