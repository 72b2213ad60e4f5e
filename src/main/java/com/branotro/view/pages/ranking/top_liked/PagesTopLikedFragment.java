/*
 * Screen showing pages ranked by likes, with a category filter, pull-to-refresh, endless scrolling
 * and an interstitial ad. onCreateView injects the presenter, binds views, and builds the list and
 * the ad. It then attaches itself as the presenter's view and asks for categories, and the
 * presenter drives the screen back through the PagesTopLikedView methods. A loader hands back the
 * presenter that the fragment then uses. Tapping a row opens a dialog to open the page, go to the
 * like screen or flag it.
 */
package com.branotro.view.pages.ranking.top_liked;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.gson.GsonBuilder;
import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcaseassets.hintcontentholders.SimpleHintContentHolder;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.UnrevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapes.CircularShape;
import com.branotro.R;
import com.branotro.common.Constants;
import com.branotro.common.EndlessScrollListener;
import com.branotro.common.LocaleHelper;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseActivity;
import com.branotro.common.base.BaseFragment;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.view.common.ListDividerItemDecoration;
import com.branotro.view.pages.flag.PageFlagDialogFragment;
import com.branotro.view.pages.like.PageLikeActivity;

import java.util.List;

import javax.inject.Inject;

public class PagesTopLikedFragment extends BaseFragment implements PagesTopLikedView,
        LoaderManager.LoaderCallbacks<PagesTopLikedPresenter>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Identifies the presenter loader within this fragment's LoaderManager.
     */
    private static final int LOADER_ID = 101;

    @Inject
    PagesTopLikedPresenter presenter;

    @BindView(R.id.fragment_pages_top_liked_pgb_category)
    ProgressBar pgbCategory;

    @BindView(R.id.fragment_pages_top_liked_spn_category)
    Spinner spnCategory;

    @BindView(R.id.fragment_pages_top_liked_srl_pages)
    SwipeRefreshLayout srlPages;

    @BindView(R.id.fragment_pages_top_liked_rcv_pages)
    RecyclerView rcvPages;

    @BindView(R.id.fragment_pages_top_liked_vw_page_actions_hint_anchor)
    View vwPageActionsHintAnchor;

    @BindView(R.id.fragment_pages_top_liked_tvw_no_pages)
    TextView tvwNoPages;

    private InterstitialAd interstitialAd;

    private PagesTopLikedAdapter adapter;

    private EndlessScrollListener scrollListener;

    /**
     * True from a show of the loading row until its posted insert runs, or a hide calls it off.
     */
    private boolean loadingRowPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_pages_top_liked, container, false);

        // The orientation lock is set on the hosting activity, so it applies to the whole
        // activity, not just this fragment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Injection must come before the presenter calls below, which use the injected field.
        getViewComponent().inject(this);

        // Views are bound before setupList, which configures the bound list and refresh layout.
        ButterKnife.bind(this, view);

        setupList();
        setupAds();

        // The adapter and scroll listener already exist at this point, so view callbacks from the
        // presenter can reach them. Categories are requested only after the language is set.
        presenter.attachView(this);
        presenter.setLanguage(LocaleHelper.getLanguage(getContext()));
        presenter.getCategories();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loader is created with the injected presenter. Once it finishes, its presenter
        // replaces the field, and after a reset the field is null.
        getLoaderManager().initLoader(LOADER_ID, null, this);

        ((BaseActivity) getActivity()).setActionBarTitle(getString(R.string.top_pages));
    }

    @Override
    public void onDestroy() {
        presenter.detachView();

        super.onDestroy();
    }

    // LOADER
    @Override
    public Loader<PagesTopLikedPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(getContext(), presenter);
    }

    @Override
    public void onLoadFinished(Loader<PagesTopLikedPresenter> loader, PagesTopLikedPresenter data) {
        presenter = data;
    }

    @Override
    public void onLoaderReset(Loader<PagesTopLikedPresenter> loader) {
        presenter = null;
    }

    // SWIPE REFRESH
    @Override
    public void onRefresh() {
        // Pull-to-refresh and endless scrolling both fetch the ranking with the two flags swapped:
        // true, false here and false, true in onLoadMore.
        presenter.getRankingByLikes(true, false);
    }

    // VIEW INTERFACE
    @Override
    public void showRefreshing(boolean show) {
        srlPages.setRefreshing(show);
    }

    @Override
    public void loadPages(List<FacebookPage> pages) {
        adapter.setPages(pages);

        // The empty-state text shows when the list is null or empty and hides otherwise.
        tvwNoPages.setVisibility((pages != null && pages.size() > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoadPagesErrorMessage() {
        Toast.makeText(getContext(), R.string.it_was_not_possible_to_load_the_information, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCategoryProgress(boolean show) {
        pgbCategory.setVisibility(show ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the spinner's space in the layout while the progress
        // bar stands in for it.
        spnCategory.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void loadCategories(List<Category> categories, final int selectedCategory) {
        // Needs a non-empty list. When the first id is above 0, an all-categories entry with id 0
        // is put at the front of the caller's list, so ids 3, 5 become 0, 3, 5.
        if (categories.get(0).getCategoryId() > 0) {
            Category categorySelect = new Category(0, getString(R.string.all_categories));

            categories.add(0, categorySelect);
        }

        final ArrayAdapter<Category> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, categories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCategory.setAdapter(adapter);

        // Selects the entry whose id matches selectedCategory; with ids 0, 3, 5 and
        // selectedCategory 5, that is index 2.
        spnCategory.setSelection(Iterables.indexOf(categories, new Predicate<Category>() {
            @Override
            public boolean apply(Category input) {
                return input.getCategoryId() == selectedCategory;
            }
        }));

        // Each selection sends the chosen id to the presenter and jumps the list back to the first
        // row.
        spnCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Category category = (Category) spnCategory.getSelectedItem();
                presenter.setCategory(category.getCategoryId());
                rcvPages.scrollToPosition(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showLoadCategoriesErrorMessage() {
        Toast.makeText(getContext(), R.string.it_was_not_possible_to_load_the_information, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPageOptionsHint() {
        SimpleHintContentHolder blockInfo = new SimpleHintContentHolder.Builder(rcvPages.getContext())
                .setContentTitle(R.string.hint_top_pages_actions_title)
                .setContentText(R.string.hint_top_pages_actions_description)
                .setTitleStyle(R.style.Hint_Title)
                .setContentStyle(R.style.Hint_Content)
                .setMarginByResourcesId(R.dimen.default_margin,
                        R.dimen.default_margin, R.dimen.default_margin,
                        R.dimen.default_margin)
                .build();

        // Draws an overlay on the root view with a circle around the anchor view, shown and hidden
        // by the reveal and unreveal animators, holding the title and text built above.
        new HintCase(rcvPages.getRootView())
                .setTarget(vwPageActionsHintAnchor, new CircularShape())
                .setShapeAnimators(new RevealCircleShapeAnimator()
                        , new UnrevealCircleShapeAnimator())
                .setHintBlock(blockInfo)
                .show();
    }

    @Override
    public void showLoadingMore(final boolean show) {
        // The insert is posted to the list's message queue, so it runs after the current call
        // returns. loadingRowPending lets a hide that arrives in between cancel it.
        rcvPages.post(new Runnable() {
            @Override
            public void run() {
                // A hide that came first has ended this load already, so no row is added.
                if (show && loadingRowPending) {
                    loadingRowPending = false;
                    adapter.showLoading();
                }
            }
        });

        // Removal runs immediately instead of being posted, and only of a row already added.
        if (!show && !loadingRowPending)
            adapter.hideLoading();
        // Trace: show(true) sets the flag, the posted run adds the row and clears the flag, and
        // then show(false) finds it clear and removes the row. If show(false) arrives before the
        // posted run, it skips removal and clears the flag, and the run then adds nothing.
        loadingRowPending = show;

        // Tells the scroll listener the same load state as the loading row.
        scrollListener.setLoading(show);
    }

    @Override
    public void showInterstitialBanner() {
        // Nothing is shown when no ad has finished loading. The next ad comes from the request
        // made in setupAds or after a close.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // AUXILIARY METHODS
    private void setupList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        srlPages.setOnRefreshListener(this);
        srlPages.setColorSchemeResources(R.color.colorPrimary);

        rcvPages.setHasFixedSize(true);
        rcvPages.setLayoutManager(layoutManager);

        rcvPages.addItemDecoration(new ListDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider)));

        // Row taps go to openActionsDialog with the page bound to that row.
        adapter = new PagesTopLikedAdapter(new PagesTopLikedAdapter.Listener() {
            @Override
            public void onPageClick(FacebookPage page) {
                openActionsDialog(page);
            }
        });

        rcvPages.setAdapter(adapter);

        // Reaching the end of the list asks the presenter for more pages, ignoring the page and
        // count arguments.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.getRankingByLikes(false, true);
            }
        };

        rcvPages.addOnScrollListener(scrollListener);
    }

    private void setupAds() {
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.key_google_ads_top_pages_interstitial));
        // A new ad is requested after each close, so one can be ready for the next
        // showInterstitialBanner.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    private void openActionsDialog(final FacebookPage page) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.what_would_you_like_to_do)
                .setItems(R.array.page_actions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Indices follow the order of the page_actions array: 0 opens the page, 1
                        // the like screen and 2 the flag dialog; any other index does nothing.
                        switch (which) {
                            case 0: openPageOnFacebook(page); break;
                            case 1: goToPageLikeScreen(page); break;
                            case 2: openPageFlagDialog(page); break;
                        }
                    }
                });

        builder.show();
    }

    private void openPageOnFacebook(FacebookPage page) {
        // getPackageInfo throws when the app is absent, which sends control to the browser
        // fallback. Any other exception in this block, including one from startActivity, lands
        // there too.
        try {
            // Check if FB app is installed
            getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + page.getExternalId())));
        } catch (Exception e) {
            // Open URL in browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + page.getExternalId()));

            // The browser intent is started only when some activity can handle it; otherwise the
            // tap does nothing.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    private void goToPageLikeScreen(FacebookPage page) {
        // A fragment without a context does nothing. A page already liked, or one with 0 or fewer
        // coins, gets a message instead of the like screen.
        if (getContext() != null) {
            if (page.isLiked()) {
                Toast.makeText(getContext(), R.string.you_already_liked_this_page, Toast.LENGTH_LONG).show();
            } else if (page.getCoins() <= 0) {
                Toast.makeText(getContext(), R.string.this_page_has_no_coins, Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(getContext(), PageLikeActivity.class);
                // The page reaches PageLikeActivity as a JSON string under EXTRA_PAGE.
                intent.putExtra(Constants.EXTRA_PAGE, new GsonBuilder().create().toJson(page));

                startActivity(intent);
            }
        }
    }

    private void openPageFlagDialog(final FacebookPage page) {
        // Skipped when there is no activity or it is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
            builder.setTitle(R.string.attention)
                    .setMessage(R.string.flag_page_message)
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PageFlagDialogFragment pageFlagDialog = new PageFlagDialogFragment();
                            pageFlagDialog.setPage(page);
                            pageFlagDialog.show(getFragmentManager(), "pageFlagDialog");
                        }
                    });
            alertDialog = builder.create();
            alertDialog.show();
        }
    }
}
