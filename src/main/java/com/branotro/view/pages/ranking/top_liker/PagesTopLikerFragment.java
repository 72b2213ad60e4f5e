/*
 * Shows the ranking screen. onCreateView injects and binds the views, builds the list, and
 * attaches the presenter, which is then asked for the periods that fill the spinner. Choosing a
 * period passes its hour count to the presenter, and the PagesTopLikerView methods below receive
 * the pages, the refreshing state and the loading-more row. Pull-to-refresh and the endless scroll
 * listener both request the ranking and differ only in two flags. Tapping a row offers three
 * actions: open the page on Facebook, go to the like screen, or flag the page.
 */
package com.branotro.view.pages.ranking.top_liker;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.branotro.common.TranslationHelper;
import com.branotro.common.base.BaseActivity;
import com.branotro.common.base.BaseFragment;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.RankingPeriodFilter;
import com.branotro.view.common.ListDividerItemDecoration;
import com.branotro.view.pages.flag.PageFlagDialogFragment;
import com.branotro.view.pages.like.PageLikeActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists pages ranked by the likes they gave, with a period filter (last 24 hours or last 7 days),
 * endless scrolling and pull-to-refresh.
 */
public class PagesTopLikerFragment extends BaseFragment implements PagesTopLikerView,
        LoaderManager.LoaderCallbacks<PagesTopLikerPresenter>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Identifies the presenter loader within this fragment's own LoaderManager.
     */
    private static final int LOADER_ID = 101;

    @Inject
    PagesTopLikerPresenter presenter;

    @BindView(R.id.fragment_pages_top_liker_spn_period)
    Spinner spnPeriod;

    @BindView(R.id.fragment_pages_top_liker_srl_pages)
    SwipeRefreshLayout srlPages;

    @BindView(R.id.fragment_pages_top_liker_rcv_pages)
    RecyclerView rcvPages;

    /**
     * Target that showPageOptionsHint draws its circle around.
     */
    @BindView(R.id.fragment_pages_top_liker_vw_page_actions_hint_anchor)
    View vwPageActionsHintAnchor;

    /**
     * loadPages shows this text when the list is null or empty.
     */
    @BindView(R.id.fragment_pages_top_liker_tvw_no_pages)
    TextView tvwNoPages;

    private PagesTopLikerAdapter adapter;

    /**
     * setupList creates it, and showLoadingMore passes it every change of the loading state.
     */
    private EndlessScrollListener scrollListener;

    /**
     * True from a show of the loading row until its posted insert runs, or a hide calls it off.
     */
    private boolean loadingRowPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_pages_top_liker, container, false);

        // This is set on the host activity, so it locks the whole activity to portrait, not just
        // this fragment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Injection must come first, because presenter is used a few steps below.
        getViewComponent().inject(this);

        // Views must be bound before setupList uses them.
        ButterKnife.bind(this, view);

        // Creates the adapter and scrollListener, which the view callbacks use, so it must run
        // before the presenter is attached.
        setupList();

        // The view is attached before the periods are set up; selecting a period loads the
        // ranking.
        presenter.attachView(this);
        presenter.setLanguage(LocaleHelper.getLanguage(getContext()));
        presenter.getPeriods();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the loader finishes, onLoadFinished swaps in the presenter the loader holds in
        // place of the one injected above.
        getLoaderManager().initLoader(LOADER_ID, null, this);

        ((BaseActivity) getActivity()).setActionBarTitle(getString(R.string.top_pages));
    }

    @Override
    public void onDestroy() {
        // Detaching in onDestroy rather than onPause keeps the presenter's callbacks reaching this
        // view while it is paused or stopped.
        presenter.detachView();

        super.onDestroy();
    }

    // LOADER
    @Override
    public Loader<PagesTopLikerPresenter> onCreateLoader(int id, Bundle args) {
        // The loader is built around the presenter that is current when the loader is first
        // created.
        return new PresenterLoader<>(getContext(), presenter);
    }

    @Override
    public void onLoadFinished(Loader<PagesTopLikerPresenter> loader, PagesTopLikerPresenter data) {
        // Every later call, including refresh and load-more, goes to the loader's presenter.
        presenter = data;
    }

    @Override
    public void onLoaderReset(Loader<PagesTopLikerPresenter> loader) {
        presenter = null;
    }

    // SWIPE REFRESH
    @Override
    public void onRefresh() {
        // The endless scroll passes (false, true); these two callers differ only in these flags.
        presenter.getRankingByLikesGiven(true, false);
    }

    // VIEW INTERFACE
    @Override
    public void showRefreshing(boolean show) {
        srlPages.setRefreshing(show);
    }

    @Override
    public void loadPages(List<FacebookPage> pages) {
        adapter.setPages(pages);

        // Null and empty lists both show the no-pages text; for example, a list of 3 pages hides
        // it.
        tvwNoPages.setVisibility((pages != null && pages.size() > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoadPagesErrorMessage() {
        // Only a toast reports the failure; the rows already shown stay in place.
        Toast.makeText(getContext(), R.string.it_was_not_possible_to_load_the_information, Toast.LENGTH_LONG).show();
    }

    @Override
    public void loadPeriods(List<RankingPeriodFilter> periods, final int selectedPeriod) {
        // Names come from the current locale: "Last 24 hours", "Last 7 days".
        TranslationHelper.fillNames(getContext(), periods);

        // Inside this method this local adapter hides the list adapter field of the same name.
        final ArrayAdapter<RankingPeriodFilter> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, periods);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnPeriod.setAdapter(adapter);

        // Selects the entry whose hour count equals selectedPeriod.
        spnPeriod.setSelection(Iterables.indexOf(periods, new Predicate<RankingPeriodFilter>() {
            @Override
            public boolean apply(RankingPeriodFilter input) {
                // For example, with periods of 24 and 168 hours, a selectedPeriod of 168 gives
                // position 1; a value that matches nothing makes indexOf return -1.
                return input.getLastHoursQuantity() == selectedPeriod;
            }
        }));

        // The first selection, made when the spinner is laid out, loads the ranking; a change
        // reloads it and scrolls the list back to the top.
        spnPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is read instead of the position, which gives the same period
                // because the spinner's adapter holds the periods list.
                RankingPeriodFilter period = (RankingPeriodFilter) spnPeriod.getSelectedItem();
                presenter.setPeriod(period.getLastHoursQuantity());
                // The scroll happens at once, while the new rows arrive later through loadPages.
                rcvPages.scrollToPosition(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showPageOptionsHint() {
        // The hint content is built from the list's context, with default_margin on all four
        // sides.
        SimpleHintContentHolder blockInfo = new SimpleHintContentHolder.Builder(rcvPages.getContext())
                .setContentTitle(R.string.hint_top_pages_actions_title)
                .setContentText(R.string.hint_top_pages_actions_description)
                .setTitleStyle(R.style.Hint_Title)
                .setContentStyle(R.style.Hint_Content)
                .setMarginByResourcesId(R.dimen.default_margin,
                        R.dimen.default_margin, R.dimen.default_margin,
                        R.dimen.default_margin)
                .build();

        // The hint is attached to the root view so its overlay covers the whole screen, and the
        // circle is revealed on show and unrevealed on close.
        new HintCase(rcvPages.getRootView())
                .setTarget(vwPageActionsHintAnchor, new CircularShape())
                .setShapeAnimators(new RevealCircleShapeAnimator()
                        , new UnrevealCircleShapeAnimator())
                .setHintBlock(blockInfo)
                .show();
    }

    @Override
    public void showLoadingMore(final boolean show) {
        // The insert is posted rather than done here, so it runs only after the current call has
        // returned, for example a scroll callback.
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

        // Case by case: if show(true) is followed by show(false) after the post has run, the flag
        // is false and the row is removed. If show(false) comes before the post runs, the flag is
        // still true, so the removal is skipped and the post then adds nothing.
        if (!show && !loadingRowPending)
            adapter.hideLoading();
        // The flag is set after the check above; the posted runnable reads it later on the same
        // thread.
        loadingRowPending = show;

        scrollListener.setLoading(show);
    }

    // AUXILIARY METHODS
    private void setupList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        srlPages.setOnRefreshListener(this);
        srlPages.setColorSchemeResources(R.color.colorPrimary);

        // The list's own size does not depend on its items, so adapter changes need no full
        // relayout.
        rcvPages.setHasFixedSize(true);
        rcvPages.setLayoutManager(layoutManager);

        rcvPages.addItemDecoration(new ListDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider)));

        // A tap on a row opens the actions dialog for that row's page.
        adapter = new PagesTopLikerAdapter(new PagesTopLikerAdapter.Listener() {
            @Override
            public void onPageClick(FacebookPage page) {
                openActionsDialog(page);
            }
        });

        rcvPages.setAdapter(adapter);

        // onLoadMore ignores its page and count arguments and always makes the same next-page
        // request.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                presenter.getRankingByLikesGiven(false, true);
            }
        };

        rcvPages.addOnScrollListener(scrollListener);
    }

    private void openActionsDialog(final FacebookPage page) {
        // This uses the support AlertDialog; openPageFlagDialog uses the framework one.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.what_would_you_like_to_do)
                .setItems(R.array.page_actions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The indices follow the order of R.array.page_actions.
                        switch (which) {
                            // Indices 0 to 2 map to open, like and flag; any other index does
                            // nothing.
                            case 0: openPageOnFacebook(page); break;
                            case 1: goToPageLikeScreen(page); break;
                            case 2: openPageFlagDialog(page); break;
                        }
                    }
                });

        builder.show();
    }

    private void openPageOnFacebook(FacebookPage page) {
        // getPackageInfo throws when the Facebook app is not installed, and that sends control to
        // the browser link below. A failure of startActivity also ends up there, because Exception
        // is caught.
        try {
            // Check if FB app is installed
            getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + page.getExternalId())));
        } catch (Exception e) {
            // Open URL in browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + page.getExternalId()));

            // The browser is started only if some activity can handle the link; otherwise the tap
            // has no effect.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    private void goToPageLikeScreen(FacebookPage page) {
        // getContext is null once the fragment is detached, so a late tap does nothing.
        if (getContext() != null) {
            if (page.isLiked()) {
                Toast.makeText(getContext(), R.string.you_already_liked_this_page, Toast.LENGTH_LONG).show();
            } else if (page.getCoins() <= 0) {
                Toast.makeText(getContext(), R.string.this_page_has_no_coins, Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(getContext(), PageLikeActivity.class);
                // The page is passed as JSON under the extra name PageLikeActivity reads.
                intent.putExtra(Constants.EXTRA_PAGE, new GsonBuilder().create().toJson(page));

                startActivity(intent);
            }
        }
    }

    private void openPageFlagDialog(final FacebookPage page) {
        // No dialog is shown while the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Not cancelable, so only cancel or ok closes it; ok opens the flag dialog.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
            builder.setTitle(R.string.attention)
                    .setMessage(R.string.flag_page_message)
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A new flag dialog is created for each confirmation and is given the
                            // page before it is shown.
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
