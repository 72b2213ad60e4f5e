/*
 * Hosts the FAQ screen: it builds the list, takes its presenter from a loader, and implements
 * FaqView so the presenter can drive the progress bar, the list and the error text. Each resume
 * attaches the view, passes the current language and requests the FAQs, and each pause detaches
 * the view. The presenter checks isViewAttached before calling back, so callbacks while paused do
 * not touch these views.
 */
package com.branotro.view.faq;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branotro.R;
import com.branotro.common.LocaleHelper;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseActivity;
import com.branotro.common.base.BaseFragment;
import com.branotro.domain.dto.Faq;
import com.branotro.view.common.ListDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class FaqFragment extends BaseFragment implements FaqView, LoaderManager.LoaderCallbacks<FaqPresenter> {

    @Inject
    FaqPresenter presenter;

    @BindView(R.id.fragment_faq_rcv_items)
    RecyclerView rcvItems;
    @BindView(R.id.fragment_faq_pgb_loading)
    ProgressBar pgbLoading;
    @BindView(R.id.fragment_faq_tvw_error_message)
    TextView tvwErrorMessage;

    private FaqAdapter adapter;

    private static final int LOADER_ID = 101;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_faq, container, false);
        // Injection runs before binding, so presenter is already set when onCreateLoader wraps it.
        getViewComponent().inject(this);
        ButterKnife.bind(this, view);
        setupList();

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onLoadFinished then replaces the injected presenter with the one the loader delivers.
        getLoaderManager().initLoader(LOADER_ID, null, this);
        ((BaseActivity) getActivity()).setActionBarTitle(getString(R.string.faq));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Attaching comes before getFaq so that the loading state getFaq sets reaches this view.
        presenter.attachView(this);
        presenter.setLanguage(LocaleHelper.getLanguage(getContext()));
        presenter.getFaq();
    }


    @Override
    public void onPause() {
        presenter.detachView();
        super.onPause();
    }


    @Override
    public Loader<FaqPresenter> onCreateLoader(final int id, final Bundle args) {
        return new PresenterLoader<>(getContext(), presenter);
    }


    @Override
    public void onLoadFinished(final Loader<FaqPresenter> loader, final FaqPresenter data) {
        this.presenter = data;
    }


    @Override
    public void onLoaderReset(final Loader<FaqPresenter> loader) {
        presenter = null;
    }

    //--- View --------------------------------------------------------------------------------------------------------

    @Override
    public void showLoadingFaq(final boolean show) {
        pgbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void loadFaq(final List<Faq> faqs) {
        // The list is made visible even when empty, and the error text then shows in place of
        // rows; for example, an empty list gives zero rows plus the message.
        adapter.setFaqs(faqs);
        rcvItems.setVisibility(View.VISIBLE);
        final boolean hasFaqs = faqs != null && !faqs.isEmpty();
        tvwErrorMessage.setVisibility(hasFaqs ? View.GONE : View.VISIBLE);
    }


    @Override
    public void showLoadFaqErrorMessage() {
        // Hides the list so old rows do not appear beside the error text.
        rcvItems.setVisibility(View.GONE);
        tvwErrorMessage.setVisibility(View.VISIBLE);
    }

    //-----------------------------------------------------------------------------------------------------------------

    private void setupList() {
        // Tells RecyclerView that adapter changes do not alter its own size, so updates need not
        // relayout the RecyclerView itself.
        rcvItems.setHasFixedSize(true);
        rcvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvItems.addItemDecoration(new ListDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.list_divider)));
        // The adapter starts with no list and shows zero rows until loadFaq supplies one.
        adapter = new FaqAdapter();
        rcvItems.setAdapter(adapter);
    }

}
