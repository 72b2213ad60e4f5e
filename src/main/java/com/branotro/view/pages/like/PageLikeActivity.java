/*
 * Screen that shows one page passed in by the launching intent and lets the user like it on behalf
 * of one of their own pages. The activity is a passive view: onStart attaches it to the presenter,
 * hands over the language and page, and asks for the user's pages, and the presenter calls back
 * through the view methods to fill the spinner and toggle progress. A loader carries the presenter
 * instance, and onLoadFinished swaps the field for the one it delivers. Liking happens in two
 * steps: the Facebook button's dialog result arrives in onActivityResult, which then asks the
 * presenter to record the like for the selected own page.
 */
package com.branotro.view.pages.like;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.share.widget.LikeView;
import com.google.gson.GsonBuilder;
import com.branotro.R;
import com.branotro.common.Constants;
import com.branotro.common.GlideCircleTransform;
import com.branotro.common.LocaleHelper;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseActivity;
import com.branotro.domain.dto.FacebookPage;

import java.util.List;

import javax.inject.Inject;

public class PageLikeActivity extends BaseActivity implements PageLikeView, LoaderManager.LoaderCallbacks<PageLikePresenter> {

    /**
     * Id under which the presenter loader is registered with the support loader manager.
     */
    private static final int LOADER_ID = 101;

    /**
     * Set by the members injector, then replaced in onLoadFinished and cleared in onLoaderReset.
     */
    @Inject PageLikePresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.activity_page_like_img_page) ImageView imgPagePhoto;
    @BindView(R.id.activity_page_like_tvw_page_name) TextView tvwPageName;
    @BindView(R.id.activity_page_like_pgb_my_pages) ProgressBar pgbMyPages;
    @BindView(R.id.activity_page_like_spn_my_pages) Spinner spnMyPages;
    @BindView(R.id.activity_page_like_btn_like) LikeView btnLike;
    @BindView(R.id.activity_page_like_pgb_saving) ProgressBar pgbSaving;

    /**
     * Page decoded from the intent's JSON extra. It stays null when there is no intent or no
     * extra, and then the presenter never receives it.
     */
    private FacebookPage pageToLike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initLoader because onCreateLoader wraps the presenter field,
        // which has to be set already.
        getViewComponent().inject(this);
        setContentView(R.layout.activity_page_like);
        // Binding must follow setContentView, since the view binding searches the window's decor
        // view for each required view.
        ButterKnife.bind(this);

        getSupportLoaderManager().initLoader(LOADER_ID, null, this);

        setupToolbar();

        Intent intent = getIntent();
        if (intent != null) {
            // Gson returns null for a null string, so a missing extra leaves pageToLike null
            // instead of failing.
            pageToLike =
                    new GsonBuilder().create().fromJson(intent.getStringExtra(Constants.EXTRA_PAGE), FacebookPage.class);
        }

        btnLike.setLikeViewStyle(LikeView.Style.BUTTON);
        // The like button stays disabled until the spinner listener in loadPages sees a position
        // above 0.
        btnLike.setEnabled(false);
    }

    @Override protected void onStart() {
        super.onStart();
        // The view is attached before the other calls, since setPage and getMyPages call back into
        // the view.
        presenter.attachView(this);
        presenter.setLanguage(LocaleHelper.getLanguage(this));
        if (pageToLike != null) presenter.setPage(pageToLike);
        // This runs on every start, and after the first successful fetch the presenter reuses its
        // cached list.
        presenter.getMyPages();
    }

    @Override protected void onStop() {
        // Once the view is detached, callbacks that finish while the screen is stopped skip view
        // updates, and the presenter replays progress state on the next attach.
        presenter.detachView();
        super.onStop();
    }

    @Override public Loader<PageLikePresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(this, presenter);
    }

    /**
     * From here on, the presenter held by the loader is used instead of the freshly injected one.
     */
    @Override public void onLoadFinished(Loader<PageLikePresenter> loader, PageLikePresenter data) {
        presenter = data;
    }

    @Override public void onLoaderReset(Loader<PageLikePresenter> loader) {
        presenter = null;
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.like_the_page);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Facebook like dialog
        if (requestCode == 64209 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle resultArgs = data.getExtras().getBundle("com.facebook.platform.protocol.RESULT_ARGS");
            if (resultArgs != null) {
                // A save starts only when the result reports the object as liked. The liking page
                // is whatever the spinner has selected.
                if (resultArgs.containsKey("object_is_liked") && resultArgs.getBoolean("object_is_liked")) {
                    FacebookPage liker = (FacebookPage) spnMyPages.getSelectedItem();
                    if (presenter != null) presenter.likePage(liker.getId());
                }
            }
        } else {
            // Any other outcome shows the failure toast: a cancelled dialog, missing extras, or a
            // different request code.
            Toast.makeText(this, R.string.it_was_not_possible_like_the_page, Toast.LENGTH_LONG).show();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    // PageLikeView

    @Override public View getRootView() {
        return null;
    }

    /**
     * The image skips the disk cache, is cropped to a circle and is sized to 150 by 150 pixels.
     * The like button points at the page URL built from the external id.
     */
    @Override public void loadPageToLike(FacebookPage page) {
        Glide.with(this)
                .load(page.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideCircleTransform(this))
                .override(150, 150)
                .into(imgPagePhoto);
        tvwPageName.setText(page.getName());
        btnLike.setObjectIdAndType("https://www.facebook.com/" + page.getExternalId(), LikeView.ObjectType.PAGE);
    }

    @Override public void showLoading(boolean show) {
        // The progress bar and spinner swap places. The spinner goes INVISIBLE rather than GONE,
        // so its layout space is kept.
        pgbMyPages.setVisibility(show ? View.VISIBLE : View.GONE);
        spnMyPages.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override public void loadPages(List<FacebookPage> myPages) {
        // A "choose one" placeholder goes first when the list is not empty and its first item has
        // a positive external id. The list is the presenter's cached one, so this check keeps a
        // later call from stacking a second placeholder, as long as the placeholder's external id
        // is not positive.
        if (!myPages.isEmpty() && myPages.get(0).getExternalId() > 0) {
            FacebookPage selectPage = new FacebookPage();
            selectPage.setName(getString(R.string.choose_one));
            myPages.add(0, selectPage);
        }
        ArrayAdapter<FacebookPage> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, myPages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMyPages.setAdapter(adapter);
        spnMyPages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                btnLike.setEnabled(position > 0);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A size of 2 means one own page plus the placeholder, e.g. [choose one, A]. A is then
        // selected, and the listener enables the like button for position 1.
        if (myPages.size() == 2) spnMyPages.setSelection(1);
    }

    @Override public void showLoadPagesErrorMessage() {
        Toast.makeText(this, R.string.error_when_load_your_pages, Toast.LENGTH_LONG).show();
    }

    @Override public void showLikeProgress(boolean show) {
        // While saving, the spinner and button are locked and the button is swapped for the saving
        // progress bar.
        spnMyPages.setEnabled(!show);
        btnLike.setEnabled(!show);
        btnLike.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        pgbSaving.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override public void showPageLikedSuccessMessage() {
        Toast.makeText(this, getString(R.string.page_like_success), Toast.LENGTH_LONG).show();
        // The screen closes after a successful like.
        finish();
    }

    @Override public void showPageLikeErrorMessage() {
        Toast.makeText(this, getString(R.string.error_when_like_the_page), Toast.LENGTH_LONG).show();
    }
}
