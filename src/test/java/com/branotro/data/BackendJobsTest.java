/*
 * Runs each data-layer job through the repositories and use cases of the application's component,
 * against a BackendServer started anew for every test. startServer points the branotro.server
 * system property at that server, and stopServer restores the property's earlier value. Use cases
 * take the component's SubscribeOn and ObserveOn schedulers and report to an Await, whose value or
 * error waits while running the main looper. Helpers sign in through Facebook and Firebase,
 * recover a session or register a user, and read HTTP codes, names and ids from results.
 * NumbersListener collects the page-numbers events that likes and rewards post.
 */
package com.branotro.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.branotro.MyApplication;
import com.branotro.app.AppDriver;
import com.branotro.data.repository.SessionDataRepository;
import com.branotro.data.store.local.InMemorySession;
import com.branotro.data.store.local.PreferencesHelper;
import com.branotro.di.component.AppComponent;
import com.branotro.domain.common.Constants;
import com.branotro.domain.common.eventbus.PageNumbersChangedEvent;
import com.branotro.domain.dto.AppInfo;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.Faq;
import com.branotro.domain.dto.FlagReason;
import com.branotro.domain.dto.Language;
import com.branotro.domain.dto.Reward;
import com.branotro.domain.dto.SocialCredential;
import com.branotro.domain.dto.User;
import com.branotro.domain.interactor.app.GetAppInfo;
import com.branotro.domain.interactor.authentication.SignInWithFacebook;
import com.branotro.domain.interactor.authentication.SignOut;
import com.branotro.domain.interactor.category.GetAllCategories;
import com.branotro.domain.interactor.faq.GetAllFaqs;
import com.branotro.domain.interactor.flag.AddPageFlag;
import com.branotro.domain.interactor.flag.GetReasons;
import com.branotro.domain.interactor.language.GetAllLanguages;
import com.branotro.domain.interactor.page.GetPageToLike;
import com.branotro.domain.interactor.page.GetPagesByUser;
import com.branotro.domain.interactor.page.GetPagesRankingByLikes;
import com.branotro.domain.interactor.page.GetPagesRankingByLikesGiven;
import com.branotro.domain.interactor.page.LikePage;
import com.branotro.domain.interactor.page.SavePage;
import com.branotro.domain.interactor.page.SkipPage;
import com.branotro.domain.interactor.page.UpdatePageUser;
import com.branotro.domain.interactor.reward.AddReward;
import com.branotro.domain.interactor.user.CheckToken;
import com.branotro.domain.interactor.user.GetUserInterests;
import com.branotro.domain.interactor.user.RecoverSession;
import com.branotro.domain.interactor.user.SaveUserInterests;
import com.branotro.domain.interactor.user.UpdateLastAccess;
import com.branotro.domain.repository.PageRepository;
import com.branotro.domain.repository.UserRepository;
import com.branotro.domain.scheduler.ObserveOn;
import com.branotro.domain.scheduler.SubscribeOn;
import com.branotro.stubs.server.BackendServer;
import com.facebook.AccessToken;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Each data-layer job through the app component's repositories and use cases, against the
 * backend and Graph replacement (stubs/resources/backend.json) started in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {

    /** Collects the numbers events that the repositories post on the default bus. */
    public static class NumbersListener {
        /**
         * A thread-safe list, because the bus calls the subscriber on whichever thread posts while
         * the test thread reads.
         */
        final List<FacebookPage> pages = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onNumbersChanged(PageNumbersChangedEvent event) {
            pages.add(event.getPage());
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Taken from MyApplication, so the tests use the same repositories and schedulers the app
     * itself wires.
     */
    private final AppComponent component = MyApplication.get(context).getAppComponent();
    /**
     * Every use case takes these two: one scheduler to run the work on, one to deliver results on.
     */
    private final SubscribeOn on = component.getSubscribeOn();
    private final ObserveOn observe = component.getObserveOn();
    private final UserRepository users = component.getUserRepository();
    private final PageRepository pages = component.getPageRepository();
    private final NumbersListener numbers = new NumbersListener();

    private BackendServer server;
    /**
     * The value of branotro.server before the test, or null when it was unset.
     */
    private String previousServer;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        // setProperty returns the earlier value, which stopServer puts back.
        previousServer = System.setProperty("branotro.server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // Only the tests about numbers register the listener, so the check comes first. Leaving it
        // registered would let a later test's events reach it.
        if (EventBus.getDefault().isRegistered(numbers)) EventBus.getDefault().unregister(numbers);
        server.stop();
        // Clears the property when it was unset before, since setProperty does not accept a null
        // value.
        if (previousServer == null) System.clearProperty("branotro.server");
        else System.setProperty("branotro.server", previousServer);
    }

    @Test
    public void signInRegistersTheUserSignOutEndsItAndASignedInUserRecoversTheSession() {
        // Ana's Facebook session, user 10001, is current before the sign-in runs.
        AccessToken.setCurrentAccessToken(new AccessToken("token-ana", "app", "10001"));
        Await<User> registered = new Await<>();
        new SignInWithFacebook(on, observe, component.getAuthRepository(), users)
                .execute(new SocialCredential<>(FacebookAuthProvider.getCredential("token-ana")), registered);
        // Ana is unknown to the server, so signing in registers her, with no interests yet.
        User ana = registered.value();
        assertEquals("Ana Silva", ana.getName());
        assertEquals(ana.getUserId(), server.userByUid("fb:10001").get("UserId").getAsLong());
        assertTrue(ana.getInterests().isEmpty());

        Await<Void> signedOut = new Await<>();
        new SignOut(on, observe, component.getAuthRepository()).execute(signedOut);
        signedOut.value();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // With no Firebase user, recovering the session reports false rather than failing.
        assertFalse(recoverSession().value());

        signIn("token-bruno", "10002");
        // Bruno is known to the server as user id 1, with interests 1, 13, 17 and 18.
        assertTrue(recoverSession().value());
        User bruno = Await.value(users.getCurrentUser());
        assertEquals(1, bruno.getUserId());
        assertEquals(set(1, 13, 17, 18), bruno.getInterests());

        // After a restart the session is empty: the user comes back from Firebase with the stored id.
        User restored = new SessionDataRepository(new InMemorySession(), new PreferencesHelper(context)).getUser();
        assertEquals(1, restored.getUserId());
        assertEquals("fb:10002", restored.getUid());
    }

    @Test
    public void recoverSessionOfAnAccountTheServerDoesNotKnowFailsWith404() {
        signIn("token-diego", "10004");
        // The server does not know uid fb:10004, and its 404 reaches the subscriber as an
        // HttpException.
        assertEquals(404, code(recoverSession().error()));
    }

    @Test
    public void interestsAreReadAndReplaced() {
        // session signs in and recovers, so the current user is loaded before the interests are
        // read.
        session("token-bruno", "10002");
        Await<Set<Integer>> interests = new Await<>();
        new GetUserInterests(on, observe, users).execute(interests);
        assertEquals(set(1, 13, 17, 18), interests.value());

        Await<Void> saved = new Await<>();
        // Saving replaces the interests rather than adding to them. The server then holds exactly
        // 2 and 5, and the current user's set follows.
        new SaveUserInterests(on, observe, users).execute(set(2, 5), saved);
        saved.value();
        assertEquals(Arrays.asList(2, 5), server.interests(1));
        assertEquals(set(2, 5), Await.value(users.getCurrentUser()).getInterests());
    }

    @Test
    public void myPagesMergeTheStoredPagesWithTheFacebookPages() {
        register("token-ana", "10001");
        // Two pages stored for Ana. 20001 is among her Facebook pages and 99999 is not, which is
        // why Gone Page ends up with status 3 below.
        long bakeryId = Await.value(pages.create(newPage(20001, "Old Bakery"), 2, new Category(17, ""))).getId();
        Await.value(pages.create(newPage(99999, "Gone Page"), 2, new Category(5, "")));

        Await<List<FacebookPage>> result = new Await<>();
        new GetPagesByUser(on, observe, pages).execute(0, "en", result);
        List<FacebookPage> merged = result.value();

        // Sorted by name; Facebook-only pages have status 1, stored pages gone from Facebook 3.
        assertEquals(Arrays.asList("Ana Drafts", "Ana Travel Notes", "Ana's Bakery", "Bruno Pet Shop", "Gone Page"),
                names(merged));
        assertEquals(1, merged.get(0).getStatus());
        assertFalse(merged.get(0).isPublished());
        FacebookPage bakery = merged.get(2);
        assertEquals(bakeryId, bakery.getId());
        // A stored page still found on Facebook keeps its own status, neither 1 nor 3, along with
        // its stored id and category 17.
        assertTrue(bakery.getStatus() != 1 && bakery.getStatus() != 3);
        assertTrue(bakery.isPublished());
        assertEquals("Cooking", bakery.getCategory().getName());
        assertEquals(1, merged.get(3).getStatus());
        assertEquals(3, merged.get(4).getStatus());
        // The stored name follows Facebook's.
        assertEquals("Ana's Bakery", server.page(bakeryId).get("Name").getAsString());
    }

    @Test
    public void savingCreatesOrUpdatesAPageAndAPageStoredForAnotherUserIs409ThenMoved() {
        User ana = register("token-ana", "10001");
        // One SavePage instance is run three times below.
        SavePage savePage = new SavePage(on, observe, pages);

        Await<FacebookPage> created = new Await<>();
        savePage.execute(newPage(20002, "Ana Travel Notes"), 2, new Category(16, ""), created);
        FacebookPage page = created.value();
        // A new page comes back with status 2 and the configured number of coins, stored under
        // Ana's user id.
        assertEquals(2, page.getStatus());
        assertEquals(Constants.PAGE_CONFIGURED_COINS, page.getCoins());
        assertEquals(ana.getUserId(), server.page(page.getId()).get("UserId").getAsLong());

        Await<FacebookPage> updated = new Await<>();
        // Saving the returned page again changes its stored language to 3 and its category to 5
        // instead of creating another page.
        savePage.execute(page, 3, new Category(5, ""), updated);
        updated.value();
        assertEquals(3, server.page(page.getId()).get("LanguageId").getAsInt());
        assertEquals(5, server.page(page.getId()).getAsJsonObject("Category").get("CategoryId").getAsInt());

        // Bruno's stored page is among Ana's Facebook pages too.
        Await<FacebookPage> existing = new Await<>();
        savePage.execute(newPage(30002, "Bruno Pet Shop"), 2, new Category(13, ""), existing);
        // Page 30002 is already stored under another user, so saving it for Ana gets 409 Conflict.
        assertEquals(409, code(existing.error()));

        Await<Void> moved = new Await<>();
        // UpdatePageUser is the way to take over such a page, and afterwards the stored page
        // belongs to Ana.
        new UpdatePageUser(on, observe, pages).execute(newPage(30002, "Bruno Pet Shop"), 2, new Category(13, ""), moved);
        moved.value();
        assertEquals(ana.getUserId(), server.pageByExternalId(30002).get("UserId").getAsLong());
    }

    @Test
    public void earningGivesAPageToLikeSkipsItAndALikePostsTheLikingPagesNumbers() {
        session("token-carla", "10003");
        // Registered after sign-in, so the counts below include only events from this test's own
        // calls.
        EventBus.getDefault().register(numbers);

        // Carla's only candidate in English: Bruno Pet Shop (page 2, category 13).
        Await<FacebookPage> toLike = new Await<>();
        new GetPageToLike(on, observe, pages).execute("en", toLike);
        FacebookPage page = toLike.value();
        assertEquals(2, page.getId());
        assertTrue(page.isPublished());
        assertEquals(8, page.getNumViews());

        Await<Void> skipped = new Await<>();
        new SkipPage(on, observe, pages).execute(2, skipped);
        skipped.value();
        // The server records the skip of page 2.
        assertTrue(server.hasSkipped(2, 2));
        Await<FacebookPage> none = new Await<>();
        new GetPageToLike(on, observe, pages).execute("en", none);
        // With its only candidate skipped, the next request finds nothing and fails with 404.
        assertEquals(404, code(none.error()));

        Await<Void> liked = new Await<>();
        // Likes page 2 for Carla's page 4. Page 4 earns LIKED_PAGE_COINS on top of its 5, and the
        // single event carries page 4 with the new total.
        new LikePage(on, observe, pages).execute(2, 4, liked);
        liked.value();
        assertEquals(1, numbers.pages.size());
        FacebookPage liking = numbers.pages.get(0);
        assertEquals(4, liking.getId());
        assertEquals(5 + Constants.LIKED_PAGE_COINS, liking.getCoins());
        assertEquals(2, server.page(2).get("Coins").getAsInt());
        assertEquals(3, server.page(2).get("NumLikes").getAsInt());
        assertTrue(server.hasLiked(2, 2));
    }

    @Test
    public void aRewardAddsItsCoinsAndPostsThePagesNumbers() {
        session("token-bruno", "10002");
        EventBus.getDefault().register(numbers);

        Await<Void> rewarded = new Await<>();
        // A rewarded video for page 1, whose 8 coins grow by REWARDED_VIDEO_COINS, as the one
        // posted event shows.
        new AddReward(on, observe, component.getRewardRepository())
                .execute(new Reward(Reward.TYPE_REWARDED_VIDEO, 1), rewarded);
        rewarded.value();

        assertEquals(1, numbers.pages.size());
        assertEquals(1, numbers.pages.get(0).getId());
        assertEquals(8 + Constants.REWARDED_VIDEO_COINS, numbers.pages.get(0).getCoins());
        assertEquals(Reward.TYPE_REWARDED_VIDEO, server.rewards().get(0).get("rewardId").getAsInt());
    }

    @Test
    public void rankingsOrderPagesByLikesAndByLikesGivenInThePeriod() {
        session("token-bruno", "10002");
        Await<List<FacebookPage>> all = new Await<>();
        // Category 0 ranks pages of every category, while 13 in the next call narrows the ranking
        // to page 2.
        new GetPagesRankingByLikes(on, observe, pages).execute("en", 0, 1, all);
        List<FacebookPage> byLikes = all.value();
        assertEquals(Arrays.asList(3L, 1L, 4L, 2L), ids(byLikes));
        // The third-ranked page, id 4, is one Bruno has liked, so it is flagged as liked.
        assertTrue(byLikes.get(2).isLiked());
        Await<List<FacebookPage>> pets = new Await<>();
        new GetPagesRankingByLikes(on, observe, pages).execute("en", 13, 1, pets);
        assertEquals(Arrays.asList(2L), ids(pets.value()));

        Await<List<FacebookPage>> week = new Await<>();
        // -168 and -24 are periods in hours, a week and a day. Page 2 gave likes in the week but
        // none in the day.
        new GetPagesRankingByLikesGiven(on, observe, pages).execute("en", -168, 1, week);
        List<FacebookPage> byLikesGiven = week.value();
        assertEquals(Arrays.asList(4L, 1L, 2L), ids(byLikesGiven));
        // Page 4 gave the most likes in the week, 2.
        assertEquals(2, byLikesGiven.get(0).getLikesGiven());
        Await<List<FacebookPage>> day = new Await<>();
        new GetPagesRankingByLikesGiven(on, observe, pages).execute("en", -24, 1, day);
        assertEquals(Arrays.asList(1L, 4L), ids(day.value()));
    }

    @Test
    public void languagesCategoriesAndFaqsComeInTheUsersLanguage() {
        session("token-bruno", "10002");
        Await<List<Language>> languages = new Await<>();
        new GetAllLanguages(on, observe, component.getLanguageRepository()).execute(languages);
        List<String> prefixes = new ArrayList<>();
        for (Language language : languages.value()) prefixes.add(language.getPrefix());
        // Languages keep the server's order and are not sorted.
        assertEquals(Arrays.asList("pt", "en", "es", "hi", "tr", "ar"), prefixes);

        Await<List<Category>> categories = new Await<>();
        new GetAllCategories(on, observe, component.getCategoryRepository()).execute("pt", categories);
        // With "pt" the 24 categories come back with Portuguese names.
        assertEquals(24, categories.value().size());
        assertEquals("Música", categories.value().get(0).getName());

        Await<List<Faq>> faqs = new Await<>();
        new GetAllFaqs(on, observe, component.getFaqRepository()).execute("en", faqs);
        assertEquals(3, faqs.value().size());
        assertEquals("How do I earn coins?", faqs.value().get(0).getQuestion());
    }

    @Test
    public void flagReasonsAndAPageFlaggedTwiceIs409() {
        session("token-bruno", "10002");
        Await<List<FlagReason>> reasons = new Await<>();
        new GetReasons(on, observe, component.getFlagRepository()).execute("es", reasons);
        // Reason names follow the requested language, here Spanish.
        assertEquals("Spam o estafa", reasons.value().get(1).getName());

        AddPageFlag addPageFlag = new AddPageFlag(on, observe, component.getFlagRepository());
        Await<Void> flagged = new Await<>();
        addPageFlag.execute(4, 8, flagged);
        flagged.value();
        // The flag is recorded for Bruno, user 1, and page 4.
        assertTrue(server.hasFlagged(1, 4));
        Await<Void> again = new Await<>();
        addPageFlag.execute(4, 7, again);
        // A second flag of page 4 by the same user is refused with 409, even though its other
        // argument differs.
        assertEquals(409, code(again.error()));
    }

    @Test
    public void appInfoIsReadAndAServerErrorReachesTheSubscriber() {
        GetAppInfo getAppInfo = new GetAppInfo(on, observe, component.getAppRepository());
        Await<AppInfo> info = new Await<>();
        getAppInfo.execute(info);
        assertEquals(25, info.value().getLatestVersion());
        assertFalse(info.value().isUnderMaintenance());

        // Every request now gets 500, and GetAppInfo passes the resulting HttpException on to its
        // subscriber.
        server.setForcedStatus(500);
        Await<AppInfo> failed = new Await<>();
        getAppInfo.execute(failed);
        assertEquals(500, code(failed.error()));
    }

    @Test
    public void mainScreenSendsTheStoredTokenForgettingItOnlyAfterSuccessAndRecordsTheLastAccess() {
        session("token-bruno", "10002");
        PreferencesHelper preferences = new PreferencesHelper(context);
        // Storing the token tells its subscriber of success, so work chained on it runs.
        Await.value(users.persistToken("device-1"));
        assertEquals("device-1", preferences.getString(Constants.PREF_KEY_DEVICE_TOKEN));

        server.setForcedStatus(500);
        // While the server fails, checkToken ends in an error and the stored token stays for a
        // later try.
        Await.error(users.checkToken());
        assertEquals("device-1", preferences.getString(Constants.PREF_KEY_DEVICE_TOKEN));

        server.setForcedStatus(0);
        // Run with no subscriber, so the waits below poll the server and preferences instead.
        new CheckToken(on, observe, users).execute();
        AppDriver.waitUntil(() -> "device-1".equals(server.lastDeviceToken(1)));
        // After a successful send the stored token is removed.
        AppDriver.waitUntil(() -> preferences.getString(Constants.PREF_KEY_DEVICE_TOKEN) == null);

        new UpdateLastAccess(on, observe, users).execute();
        AppDriver.waitUntil(() -> server.lastAccess(1) != null);
        // The last-access record carries the app version, 25.
        assertEquals(25, server.lastAccess(1).get("appVersion").getAsInt());
    }

    // ---- helpers ----

    /** Logs in to Facebook and signs in to Firebase with the account of the token. */
    private void signIn(String token, String facebookUserId) {
        AccessToken.setCurrentAccessToken(new AccessToken(token, "app", facebookUserId));
        // Waits for the Firebase sign-in and fails the test if it ends in an error.
        Await.value(component.getAuthRepository()
                .signInWithFacebook(new SocialCredential<>(FacebookAuthProvider.getCredential(token))));
    }

    /** Signs in a user the server knows and recovers the session. */
    private void session(String token, String facebookUserId) {
        signIn(token, facebookUserId);
        assertTrue(Await.value(users.recoverSession()));
    }

    /** Signs in and registers a user the server does not know yet. */
    private User register(String token, String facebookUserId) {
        signIn(token, facebookUserId);
        // register creates the server record for the signed-in user and returns that user.
        return Await.value(users.register());
    }

    private Await<Boolean> recoverSession() {
        // Returned before it has an answer, so each caller decides whether to expect value() or
        // error().
        Await<Boolean> result = new Await<>();
        new RecoverSession(on, observe, users).execute(result);
        return result;
    }

    /** A Facebook page not configured yet, as FacebookPageStore gives it. */
    private static FacebookPage newPage(long externalId, String name) {
        FacebookPage page = new FacebookPage();
        page.setExternalId(externalId);
        page.setName(name);
        // Status 1 matches the status the merge gives to pages found only on Facebook.
        page.setStatus(1);
        return page;
    }

    private static int code(Throwable error) {
        // Any other kind of error fails here, so a code check cannot pass on a non-HTTP failure.
        assertTrue("not an HTTP error: " + error, error instanceof HttpException);
        return ((HttpException) error).code();
    }

    private static Set<Integer> set(Integer... ids) {
        // The comparison ignores order, and duplicate ids collapse into one.
        return new HashSet<>(Arrays.asList(ids));
    }

    private static List<String> names(List<FacebookPage> pages) {
        // Keeps the result's order, so the name assertions also check sorting.
        List<String> names = new ArrayList<>();
        for (FacebookPage page : pages) names.add(page.getName());
        return names;
    }

    private static List<Long> ids(List<FacebookPage> pages) {
        // Keeps the result's order, so the ranking assertions check positions as well as
        // membership.
        List<Long> ids = new ArrayList<>();
        for (FacebookPage page : pages) ids.add(page.getId());
        return ids;
    }
}
