/*
 * Drives the earn-coins screen as the view of a presenter. Lifecycle callbacks attach and detach
 * the presenter, and the button handlers forward likes, skips, flags and rewards to it. The
 * EarnCoinsView methods it calls back toggle progress bars, the page card and toasts. The
 * presenter is injected in onCreate, handed to a loader, and replaced by the loader's instance in
 * onLoadFinished. The page on screen is cached by showPageToLike for the flag and Facebook buttons
 * and for analytics. A rewarded video ad is loaded at creation and again after each close, and its
 * reward goes to the presenter.
 */
package com.branotro.view.pages.earn_coins;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.share.widget.LikeView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.GsonBuilder;
import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcaseassets.hintcontentholders.SimpleHintContentHolder;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.UnrevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapes.CircularShape;
import com.branotro.R;
import com.branotro.common.Constants;
import com.branotro.common.FirebaseAnalyticsHelper;
import com.branotro.common.GlideCircleTransform;
import com.branotro.common.LocaleHelper;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseActivity;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.view.pages.flag.PageFlagDialogFragment;
import com.branotro.view.pages.my_pages.MyPagesFragment;

import javax.inject.Inject;

/**
 * Earns coins for one of the user's pages, which arrives as JSON in the intent extra
 * MyPagesFragment.EXTRA_USER_PAGE: pages to like are shown one at a time, and a rewarded video
 * adds coins too. The presenter is kept across configuration changes through a loader.
 */
public class EarnCoinsActivity extends BaseActivity implements EarnCoinsView,
        LoaderManager.LoaderCallbacks<EarnCoinsPresenter>, RewardedVideoAdListener {

    /**
     * Identifies the presenter loader in this activity's LoaderManager; initLoader with an id
     * already in use reuses that loader instead of creating a new one.
     */
    private static final int LOADER_ID = 101;

    /**
     * Set twice: by injection in onCreate, then by the loader in onLoadFinished. onLoaderReset
     * sets it to null, which is why the like and reward paths check it.
     */
    @Inject EarnCoinsPresenter presenter;

    @BindView(R.id.activity_earn_coins_vw_root) View vwRoot;
    @BindView(R.id.activity_earn_coins_tvw_user_page_name) TextView tvwUserPageName;
    @BindView(R.id.activity_earn_coins_tvw_user_page_coins) TextView tvwUserPageCoins;
    @BindView(R.id.activity_earn_coins_pgb_page) ProgressBar pgbPage;
    @BindView(R.id.activity_earn_coins_vw_page) View vwPage;
    @BindView(R.id.activity_earn_coins_img_page) ImageView imgPagePhoto;
    @BindView(R.id.activity_earn_coins_tvw_page_name) TextView tvwPageName;
    @BindView(R.id.activity_earn_coins_tvw_page_category) TextView tvwPageCategory;
    @BindView(R.id.activity_earn_coins_btn_like) LikeView btnLike;
    @BindView(R.id.activity_earn_coins_btn_skip) Button btnSkip;
    @BindView(R.id.activity_earn_coins_btn_flag) Button btnFlag;
    @BindView(R.id.activity_earn_coins_pgb_action) ProgressBar pgbAction;
    @BindView(R.id.activity_earn_coins_tvw_no_more_pages) TextView tvwNoMorePages;
    @BindView(R.id.activity_earn_coins_btn_rewarded_video) Button btnRewardedVideo;
    @BindView(R.id.activity_earn_coins_pgb_reward) ProgressBar pgbReward;

    /**
     * The user's page that earns the coins; null when the extra is absent.
     */
    private FacebookPage userPage;

    /**
     * The page shown to like, as the presenter last gave it.
     */
    private FacebookPage pageToLike;

    /**
     * Created in setupRewardedVideo; onResume, onPause and onDestroy forward the activity
     * lifecycle to it.
     */
    private RewardedVideoAd rewardedVideoAd;

    private FirebaseAnalyticsHelper firebaseAnalyticsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before initLoader, because onCreateLoader hands the injected
        // presenter to the loader.
        getViewComponent().inject(this);
        setContentView(R.layout.activity_earn_coins);
        ButterKnife.bind(this);

        getSupportLoaderManager().initLoader(LOADER_ID, null, this);

        setupActionBar();

        Intent intent = getIntent();
        if (intent != null) {
            // MyPagesFragment sends the page as Gson JSON.
            userPage = new GsonBuilder().create()
                    .fromJson(intent.getStringExtra(MyPagesFragment.EXTRA_USER_PAGE), FacebookPage.class);
        }

        firebaseAnalyticsHelper = new FirebaseAnalyticsHelper(this);

        // The like control is drawn as a plain button; the page it likes is set later in
        // showPageToLike.
        btnLike.setLikeViewStyle(LikeView.Style.BUTTON);
        // Runs after ButterKnife.bind because loadRewardedVideo disables btnRewardedVideo, which
        // is null until binding.
        setupRewardedVideo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The retained presenter keeps the earning page with the coins the events brought, so the
        // page from the intent is only handed over once.
        if (presenter.getUserPage() == null) presenter.setUserPage(userPage);
        // The view is attached before the language is set and a page is asked for. Because this
        // runs on every start, coming back to the screen requests a page to like again.
        presenter.attachView(this);
        presenter.setLanguage(LocaleHelper.getLanguage(this));
        presenter.getPageToLike();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the ad; pause runs before super.onPause, mirroring
        // resume after super.onResume.
        rewardedVideoAd.resume(this);
    }

    @Override
    protected void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Detach before super, so presenter results arriving later are not shown on a stopped
        // activity.
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The ad was created for this activity and is destroyed with it.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public Loader<EarnCoinsPresenter> onCreateLoader(int id, Bundle args) {
        // Wraps the injected presenter. LoaderManager calls this only when no loader with
        // LOADER_ID exists yet, so a recreated activity's newly injected presenter is not wrapped
        // here.
        return new PresenterLoader<>(this, presenter);
    }

    @Override
    public void onLoadFinished(Loader<EarnCoinsPresenter> loader, EarnCoinsPresenter data) {
        // From here on the activity uses the loader's presenter, which may differ from the one
        // injected in this onCreate.
        presenter = data;
    }

    @Override
    public void onLoaderReset(Loader<EarnCoinsPresenter> loader) {
        presenter = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Facebook like dialog
        if (requestCode == 64209 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle b = data.getExtras().getBundle("com.facebook.platform.protocol.RESULT_ARGS");
            if (b != null) {
                // Coins are asked for only when the returned arguments report the page as liked; a
                // missing key counts as not liked.
                if (b.containsKey("object_is_liked") && b.getBoolean("object_is_liked")) {
                    if (presenter != null) presenter.likePage();
                }
            }
        } else {
            firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_ERROR_LIKE_PAGE, getPageToLikeName());
            Toast.makeText(this, R.string.earn_coins_it_was_not_possible_like_the_page, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The action bar's Up arrow just finishes the activity, returning to the screen that
        // started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.activity_earn_coins_btn_skip)
    public void onSkipClick() {
        // The event is tracked with the name of the page still shown, before the presenter moves
        // on.
        firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_COINS_PAGE_SKIP, getPageToLikeName());
        presenter.skipPage();
    }

    @OnClick(R.id.activity_earn_coins_btn_flag)
    public void onFlagClick() {
        if (pageToLike != null && !isFinishing()) {
            PageFlagDialogFragment pageFlagDialog = new PageFlagDialogFragment();
            pageFlagDialog.setPage(pageToLike);
            pageFlagDialog.show(getSupportFragmentManager(), "pageFlagDialog");
            // The dialog keeps its own copy of the flagged page; skipping it records the skip, so it
            // is not offered again, and loads the next page behind the dialog.
            presenter.skipPage();
        }
    }

    @OnClick(R.id.activity_earn_coins_btn_view_on_facebook)
    public void onViewOnFacebookClick() {
        if (pageToLike != null) {
            firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_COINS_VIEW_FB_PAGE, pageToLike.getName());
            // The page URL is built from the page's external id, in the same form that
            // showPageToLike gives the like control.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageToLike.getExternalId()));
            // Starts only when some app handles the URL, since startActivity throws otherwise.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.activity_earn_coins_btn_recommend)
    public void onRecommendClick() {
        // The user page name is null when the intent carried no page; the event is still tracked.
        firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_COINS_RECOMMEND_THE_APP, getUserPageName());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.earn_coins_recommend_the_app_text));
        // The chooser asks the user for the sharing app on each click.
        startActivity(Intent.createChooser(intent, getString(R.string.earn_coins_recommend_the_app)));
    }

    @OnClick(R.id.activity_earn_coins_btn_rewarded_video)
    public void onRewardedVideoClick() {
        // A click while no video is loaded only shows a toast; the next load is requested when a
        // video closes.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        } else {
            Toast.makeText(this, R.string.earn_coins_video_not_ready, Toast.LENGTH_SHORT).show();
        }
    }

    // EarnCoinsView

    @Override
    public View getRootView() {
        return vwRoot;
    }

    @Override
    public void showUserPage(FacebookPage userPage) {
        tvwUserPageName.setText(userPage.getName());
        // The coin count fills the placeholder of the earn_coins_coins string.
        tvwUserPageCoins.setText(getString(R.string.earn_coins_coins, userPage.getCoins()));
    }

    @Override
    public void showLoading(boolean show) {
        // Hiding the spinner leaves the card and the no-more-pages message as they are;
        // showPageToLike or showNoMorePagesMessage then picks which one appears.
        pgbPage.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The card comes back with the next page.
            vwPage.setVisibility(View.GONE);
            tvwNoMorePages.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPageToLike(FacebookPage page) {
        // Kept so the flag and Facebook buttons and the analytics events refer to the page on
        // screen.
        pageToLike = page;
        // The image skips Glide's disk cache, is cropped to a circle and is sized to 150 by 150
        // pixels.
        Glide.with(this)
                .load(page.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideCircleTransform(this))
                .override(150, 150)
                .into(imgPagePhoto);
        tvwPageName.setText(page.getName());
        // Every page needs a non-null category, or this line throws.
        tvwPageCategory.setText(page.getCategory().getName());
        // The like control targets the page URL as a PAGE object; the outcome of a like comes back
        // through onActivityResult.
        btnLike.setObjectIdAndType("https://www.facebook.com/" + page.getExternalId(), LikeView.ObjectType.PAGE);

        tvwNoMorePages.setVisibility(View.GONE);
        vwPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMorePagesMessage() {
        // Clearing the page turns flag and view-on-Facebook clicks into no-ops, and page-name
        // events then carry null.
        pageToLike = null;
        firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_COINS_NO_MORE_PAGES, getUserPageName());
        vwPage.setVisibility(View.GONE);
        tvwNoMorePages.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadPageErrorMessage() {
        Toast.makeText(this, R.string.earn_coins_error_when_load_the_page, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showActionProgress(boolean show) {
        // The page's buttons are blocked while the like or the skip is saved, so a second one
        // cannot be sent.
        btnLike.setEnabled(!show);
        btnSkip.setEnabled(!show);
        btnFlag.setEnabled(!show);
        pgbAction.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPageLikedMessage() {
        firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_COINS_PAGE_LIKES, getPageToLikeName());
        Toast.makeText(this, R.string.earn_coins_page_like_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPageLikeErrorMessage() {
        firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_ERROR_LIKE_PAGE, getPageToLikeName());
        Toast.makeText(this, R.string.earn_coins_error_when_like_the_page, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSkipPageErrorMessage() {
        Toast.makeText(this, R.string.earn_coins_error_when_skip_the_page, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRewardProgress(boolean show) {
        // INVISIBLE, unlike GONE, keeps the button's space in the layout while the progress bar
        // shows.
        btnRewardedVideo.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        pgbReward.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRewardAddedMessage() {
        Toast.makeText(this, R.string.earn_coins_reward_added, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAddRewardErrorMessage() {
        Toast.makeText(this, R.string.earn_coins_error_when_add_the_reward, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFlagPageHint() {
        // The hint's title, text, styles and four equal margins all come from resources.
        SimpleHintContentHolder blockInfo = new SimpleHintContentHolder.Builder(btnFlag.getContext())
                .setContentTitle(R.string.hint_earn_coins_flag_page_title)
                .setContentText(R.string.hint_earn_coins_flag_page_description)
                .setTitleStyle(R.style.Hint_Title)
                .setContentStyle(R.style.Hint_Content)
                .setMarginByResourcesId(R.dimen.default_margin,
                        R.dimen.default_margin, R.dimen.default_margin,
                        R.dimen.default_margin)
                .build();

        // Laid over the button's root view, the hint spotlights the flag button in a circle that
        // opens and closes with reveal animations.
        new HintCase(btnFlag.getRootView())
                .setTarget(btnFlag, new CircularShape())
                .setShapeAnimators(new RevealCircleShapeAnimator()
                        , new UnrevealCircleShapeAnimator())
                .setHintBlock(blockInfo)
                .show();
    }

    // RewardedVideoAdListener

    @Override
    public void onRewardedVideoAdLoaded() {
        // A loaded video enables the button that loadRewardedVideo disabled.
        btnRewardedVideo.setEnabled(true);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_COINS_REWARDED_VIDEO_AD_OPENED, getUserPageName());
    }

    @Override
    public void onRewardedVideoStarted() {
        firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_COINS_REWARDED_VIDEO_STARTED, getUserPageName());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_COINS_REWARDED_VIDEO_AD_CLOSED, getUserPageName());
        // Each close requests the next video, so one is ready for the next click.
        loadRewardedVideo();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        firebaseAnalyticsHelper.trackEvent(Constants.EVENT_LOG_EARN_COINS_REWARDED_VIDEO_EARNED, getUserPageName());
        // The presenter adds the coins; if a loader reset has cleared it, the reward is only
        // tracked.
        if (presenter != null) presenter.addReward();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // No new load is requested here, so the button is enabled again only after a later load
        // succeeds.
        btnRewardedVideo.setEnabled(false);
    }

    // AUXILIARY METHODS

    private void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and the setup is then
        // skipped.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.earn_coins_title);
        }
    }

    private void setupRewardedVideo() {
        // The listener is set before the first load, so the result of that load reaches this
        // activity.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideo();
    }

    private void loadRewardedVideo() {
        // The button stays disabled until a video is loaded.
        btnRewardedVideo.setEnabled(false);
        // The ad unit id is read from a string resource, and the request is built with default
        // settings.
        rewardedVideoAd.loadAd(getString(R.string.key_google_ads_earn_coins_rewarded_video), new AdRequest.Builder().build());
    }

    /**
     * Returns null when no page is shown, so analytics calls need no check of their own.
     */
    private String getPageToLikeName() {
        return pageToLike != null ? pageToLike.getName() : null;
    }

    private String getUserPageName() {
        return userPage != null ? userPage.getName() : null;
    }
}
