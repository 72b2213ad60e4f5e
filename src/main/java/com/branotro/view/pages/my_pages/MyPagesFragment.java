/*
 * Shows the user's pages as a pull-to-refresh list with a banner ad and sends user actions to a
 * presenter, which calls back through the MyPagesView methods to show pages, an empty message,
 * errors, progress, dialogs or an offline view. The presenter is first injected and then replaced
 * by the instance the loader delivers. It is attached and asked for pages in onResume and detached
 * in onPause. Row taps pass through isPageStateOk, which shows an alert and stops the action for
 * pages that can't be used. Ranking and language menu taps go to the host's Listener; settings
 * goes to the presenter.
 */
package com.branotro.view.pages.my_pages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.GsonBuilder;
import com.branotro.R;
import com.branotro.common.DialogHelper;
import com.branotro.common.LocaleHelper;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseActivity;
import com.branotro.common.base.BaseFragment;
import com.branotro.domain.common.LanguageHelper;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.view.common.OfflineView;
import com.branotro.view.login.LoginActivity;
import com.branotro.view.pages.configuration.PageConfigurationDialogFragment;
import com.branotro.view.pages.earn_coins.EarnCoinsActivity;
import com.branotro.view.pages.interests.PageInterestsDialogFragment;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MyPagesFragment extends BaseFragment implements
        MyPagesView,
        LoaderManager.LoaderCallbacks<MyPagesPresenter>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Key under which goToEarnCoinsScreen stores the selected page as a JSON string; the receiving
     * screen reads the page with the same key.
     */
    public static final String EXTRA_USER_PAGE = "com.branotro.EXTRA_USER_PAGE";

    /**
     * Identifies the presenter loader in this fragment's LoaderManager; initLoader with an id
     * already in use reuses that loader instead of making a new one.
     */
    private static final int LOADER_ID = 101;

    @Inject
    MyPagesPresenter presenter;
    /**
     * Stays null when the host does not implement Listener, and then ranking and language taps do
     * nothing.
     */
    private Listener listener;

    @BindView(R.id.fragment_my_pages_srl_pages)
    SwipeRefreshLayout srlPages;
    @BindView(R.id.fragment_my_pages_rcv_pages)
    RecyclerView rcvPages;
    @BindView(R.id.fragment_my_pages_tvw_no_pages)
    TextView tvwNoPages;
    @BindView(R.id.fragment_my_pages_vst_offline)
    ViewStub vstOffline;
    @BindView(R.id.fragment_my_pages_vw_banner)
    AdView adView;
    /**
     * Taken from the language item's action view in onPrepareOptionsMenu; null until the menu is
     * prepared, which setupLanguage checks before using it.
     */
    private ImageView imgLanguage;
    private MyPagesAdapter adapter;

    /**
     * Created on first use and then kept, so the same dialog object is reused for every page
     * configured.
     */
    private PageConfigurationDialogFragment myPagesConfigurationDialog;
    private PageInterestsDialogFragment pageInterestsDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_pages, container, false);
        // Clears any fixed orientation on the host activity, so this screen follows the device's
        // orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Injection supplies a presenter before anything calls it; onLoadFinished may later
        // replace it with the loader's instance.
        getViewComponent().inject(this);
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        // setupList and setupBanner use views that ButterKnife.bind filled just above, so they
        // have to stay after it.
        setupList();
        setupBanner();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the loader, or reconnects to an existing one; its result replaces the presenter
        // in onLoadFinished.
        getLoaderManager().initLoader(LOADER_ID, null, this);
        ((BaseActivity)getActivity()).setActionBarTitle(getString(R.string.home));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching comes before the requests below so the presenter has a view to report to;
        // pages are requested with false here, while pull-to-refresh passes true.
        presenter.attachView(this);
        presenter.setLanguage(LocaleHelper.getLanguage(getContext()));
        presenter.getMyPages(false);
    }

    @Override
    public void onPause() {
        // Detaching first stops the presenter from calling back into a paused view. An open
        // interests dialog is then dismissed, allowing state loss, and the reference is dropped so
        // the next openInterestsDialog creates a new one.
        presenter.detachView();
        if (pageInterestsDialog != null && pageInterestsDialog.isVisible()) {
            pageInterestsDialog.dismissAllowingStateLoss();
            pageInterestsDialog = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The banner's content and its refresh end with the view that shows it.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Loader<MyPagesPresenter> onCreateLoader(int id, Bundle args) {
        // Hands the injected presenter to the loader; onLoadFinished then stores whatever
        // presenter the loader delivers.
        return new PresenterLoader<>(getContext(), presenter);
    }

    @Override
    public void onLoadFinished(Loader<MyPagesPresenter> loader, MyPagesPresenter data) {
        this.presenter = data;
    }

    @Override
    public void onLoaderReset(Loader<MyPagesPresenter> loader) {
        // Drops the presenter reference once the loader no longer provides it.
        this.presenter = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The language item uses a custom action view, so a click listener on that view forwards
        // taps to onOptionsItemSelected like a normal item tap.
        final MenuItem languageMenu = menu.findItem(R.id.menu_my_pages_language);
        if (languageMenu != null) {
            FrameLayout frmRoot = (FrameLayout) languageMenu.getActionView();
            imgLanguage = (ImageView) frmRoot.findViewById(R.id.toolbar_language_view_img);
            frmRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(languageMenu);
                }
            });
        }
        // Runs on every menu preparation, so the language icon follows the current language each
        // time the menu is redrawn.
        setupLanguage();
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_pages, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case only breaks, so handled and unmatched ids alike return the superclass result.
        switch (item.getItemId()) {
            case R.id.menu_my_pages_ranking:
                if (listener != null) {
                    listener.onRankingClick();
                }
                break;
            case R.id.menu_my_pages_language:
                if (listener != null) {
                    listener.onLanguageClick();
                }
                break;
            case R.id.menu_my_pages_settings:
                presenter.onSettingsClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        presenter.getMyPages(true);
    }

    @Override
    public void showRefreshing(boolean show) {
        // Drives the pull-to-refresh spinner from the presenter's calls.
        srlPages.setRefreshing(show);
    }

    @Override
    public void loadMyPages(List<FacebookPage> pages) {
        // Each of the three content states shows exactly one of the list, the empty text and the
        // offline stub and hides the other two.
        rcvPages.setVisibility(View.VISIBLE);
        tvwNoPages.setVisibility(View.GONE);
        vstOffline.setVisibility(View.GONE);

        adapter.setMyPages(pages);
    }

    @Override
    public void showNoPagesMessage() {
        rcvPages.setVisibility(View.GONE);
        tvwNoPages.setVisibility(View.VISIBLE);
        vstOffline.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMyPagesErrorMessage() {
        Toast.makeText(getContext(), R.string.error_when_load_your_pages, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            // Each show builds a new dialog and stores it in alertDialog, which showAlertMessage
            // also writes, so hiding dismisses only the dialog stored there last.
            alertDialog = DialogHelper.getProgressDialog(getContext(), getString(R.string.wait));
            alertDialog.show();
        } else if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void openInterestsDialog(Set<Category> userInterests) {
        // The dialog opens when there is no activity or the activity is not finishing; if it is
        // already showing, it is dismissed first so it is never shown twice at once.
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (pageInterestsDialog == null) {
                pageInterestsDialog = new PageInterestsDialogFragment();
            }

            if (pageInterestsDialog.isDialogShown()) {
                pageInterestsDialog.dismiss();
            }

            pageInterestsDialog.setSelectedCategories(userInterests);
            pageInterestsDialog.show(getFragmentManager(), "pageInterestsDialog");
        }
    }

    @Override
    public void showConfigureInterestsMessage() {
        Toast.makeText(getContext(), R.string.you_must_configure_the_types_of_pages_you_are_interested_in, Toast.LENGTH_LONG).show();
    }

    @Override
    public void goToEarnCoinsScreen(FacebookPage selectedPage) {
        Intent intent = new Intent(getContext(), EarnCoinsActivity.class);
        // The page is turned into JSON with a default Gson, so the receiving screen must parse it
        // back into the same page class.
        intent.putExtra(EXTRA_USER_PAGE, new GsonBuilder().create().toJson(selectedPage));
        startActivity(intent);
    }

    @Override
    public void showAccessTokenError() {
        Toast.makeText(getContext(), R.string.an_error_has_occurred_please_log_in_again, Toast.LENGTH_SHORT).show();
        // Sends the user to the login screen and ends this activity after any exit transition.
        ActivityCompat.startActivity(getContext(), new Intent(getContext(), LoginActivity.class), null);
        ActivityCompat.finishAfterTransition(getActivity());
    }

    @Override
    public void showNoInternetConnection() {
        rcvPages.setVisibility(View.GONE);
        tvwNoPages.setVisibility(View.GONE);
        // A ViewStub loses its parent once inflated, so the offline view is built only once; later
        // calls show it again.
        if(vstOffline.getParent() != null) {
            // The reload button reads the fragment's presenter when tapped, so it uses whichever
            // instance the loader last delivered and asks for pages without a forced refresh.
            new OfflineView(vstOffline.inflate(), new OfflineView.Listener() {
                @Override
                public void onReloadClick() {
                    MyPagesFragment.this.presenter.getMyPages(false);
                }
            });
        }
        // This also works after inflation, because setVisibility on an inflated ViewStub is
        // applied to the view it inflated; the other content states hide it the same way.
        vstOffline.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host activity to handle the ranking and language menu actions.
     */
    public interface Listener {
        void onRankingClick();
        void onLanguageClick();
    }

    private void setupList() {
        srlPages.setOnRefreshListener(this);
        srlPages.setColorSchemeResources(R.color.colorPrimary);

        // Fixed size tells the RecyclerView that changes to the adapter's content don't change the
        // RecyclerView's own size.
        rcvPages.setHasFixedSize(true);
        rcvPages.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new MyPagesAdapter(new MyPagesAdapter.Listener() {
            @Override
            public void onConfigureClick(final FacebookPage page) {
                // Both row actions go through the same state check, which shows an alert and
                // returns false for pages that can't be used.
                if(isPageStateOk(page)) {
                    openCategoryDialog(page);
                }
            }

            @Override
            public void onEarnCoinsClick(FacebookPage page) {
                if(isPageStateOk(page)) {
                    presenter.onEarnCoinsClick(page);
                }
            }
        });
        rcvPages.setAdapter(adapter);
    }

    /**
     * Checks run in order and the first match wins: status 3, then unpublished, then inactive. The
     * inactive check skips status 1, so a published, inactive page with status 1 returns true and
     * can still be configured.
     */
    private boolean isPageStateOk(FacebookPage page) {
        boolean result = false;
        // status 3: no permission on the page; status 1: page not configured yet
        if(page.getStatus() == 3) {
            showAlertMessage(R.string.you_dont_have_permission_on_this_page_on_facebook);
        } else if(!page.isPublished()) {
            showAlertMessage(R.string.this_page_is_not_published);
        } else if(page.getStatus() != 1 && page.isInactive()) {
            showAlertMessage(R.string.this_page_is_inactive);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Builds an alert that can't be cancelled, with an OK button that only closes it, and stores
     * it in alertDialog in place of any progress dialog held there.
     */
    private void showAlertMessage(int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.attention)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null);
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void setupBanner() {
        // Requests an ad with a default request as soon as the view is built; onDestroyView
        // destroys the ad view together with the fragment's view.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void setupLanguage() {
        if (imgLanguage != null && getContext() != null) {
            // Any language without its own case gets the English icon.
            String language = LocaleHelper.getLanguage(getContext());
            switch (language) {
                case LanguageHelper.PORTUGUESE: {
                    imgLanguage.setImageResource(R.drawable.ic_language_portuguese);
                    break;
                }
                case LanguageHelper.SPANISH: {
                    imgLanguage.setImageResource(R.drawable.ic_language_spanish);
                    break;
                }
                case LanguageHelper.HINDI: {
                    imgLanguage.setImageResource(R.drawable.ic_language_hindi);
                    break;
                }
                case LanguageHelper.TURKISH: {
                    imgLanguage.setImageResource(R.drawable.ic_language_turkish);
                    break;
                }
                case LanguageHelper.ARABIC: {
                    imgLanguage.setImageResource(R.drawable.ic_language_arabic);
                    break;
                }
                default: {
                    imgLanguage.setImageResource(R.drawable.ic_language_english);
                    break;
                }
            }
        }
    }

    /**
     * Reuses one dialog object: it is dismissed if already showing, then given a new listener and
     * the tapped page before being shown.
     */
    private void openCategoryDialog(FacebookPage page) {
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (myPagesConfigurationDialog == null) {
                myPagesConfigurationDialog = new PageConfigurationDialogFragment();
            }

            if (myPagesConfigurationDialog.isDialogShown()) {
                myPagesConfigurationDialog.dismiss();
            }

            myPagesConfigurationDialog.setListener(new PageConfigurationDialogFragment.Listener() {
                @Override
                public void onPageSaved(FacebookPage page) {
                    // A saved page redraws only its own row, while reloadPages asks for a forced
                    // reload of the whole list.
                    adapter.updatePage(page);
                }

                @Override
                public void reloadPages() {
                    presenter.getMyPages(true);
                }
            });
            myPagesConfigurationDialog.setPage(page);
            myPagesConfigurationDialog.show(getFragmentManager(), "myPagesConfigurationDialog");
        }
    }

}
