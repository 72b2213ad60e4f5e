/*
 * Shows a dialog where the user picks a reason and files a complaint against a page, with the
 * screen logic delegated to PageFlagPresenter. The presenter is first injected, and on a fresh
 * start it is handed the page given through setPage. Then the loader's presenter replaces it in
 * onLoadFinished, and the page and its photo are read back from that presenter, so they survive
 * recreation. Between onResume and onPause the fragment is attached as the presenter's view and
 * asks it for reasons. The presenter calls back into the PageFlagView methods to toggle progress,
 * fill the spinner and report each outcome.
 */
package com.branotro.view.pages.flag;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branotro.R;
import com.branotro.common.GlideCircleTransform;
import com.branotro.common.LocaleHelper;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseDialogFragment;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.FlagReason;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PageFlagDialogFragment extends BaseDialogFragment implements PageFlagView,
        LoaderManager.LoaderCallbacks<PageFlagPresenter> {

    /**
     * Id of the loader that holds the presenter; initLoader with an id already in use reuses that
     * loader instead of creating a new one.
     */
    private static final int LOADER_ID = 101;
    /**
     * Set by the caller before the dialog is shown; on a recreated dialog it stays null until
     * recoverDataFromPresenter reads it back.
     */
    private FacebookPage page;

    @Inject
    PageFlagPresenter presenter;

    @BindView(R.id.dialog_fragment_page_flag_img_page_photo)
    ImageView imgPagePhoto;

    @BindView(R.id.dialog_fragment_page_flag_tvw_page_name)
    TextView tvwPageName;

    @BindView(R.id.dialog_fragment_page_flag_pgb_reason)
    ProgressBar pgbReason;

    @BindView(R.id.dialog_fragment_page_flag_spn_reason)
    Spinner spnReason;

    @BindView(R.id.dialog_fragment_page_flag_btn_confirm)
    Button btnConfirm;

    @BindView(R.id.dialog_fragment_page_flag_pgb_confirm)
    ProgressBar pgbConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_page_flag, container, false);
        // Injection must come before persistDataOnPresenter, which writes to the injected
        // presenter, and binding must come before any view field is touched.
        getViewComponent().inject(this);
        ButterKnife.bind(this, view);
        // Only on a first creation; after recreation setPage was not called again, so pushing the
        // null field would wipe the presenter's copy.
        if (savedInstanceState == null) {
            persistDataOnPresenter();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter the loader delivers to onLoadFinished replaces the injected one, so every
        // later call goes to the retained instance.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                Point size = new Point();
                getActivity().getWindowManager().getDefaultDisplay().getSize(size);
                // The dialog takes 90% of the screen width, e.g. a 1080 px wide display gives
                // (int) 972.0 = 972 px, while the height follows the content.
                int width = (int) (size.x * 0.90);

                int height = ViewGroup.LayoutParams.WRAP_CONTENT;

                window.setLayout(width, height);
                window.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before the reasons are requested, so a cached list can be delivered
        // to loadReasons right away.
        presenter.attachView(this);
        presenter.setLanguage(LocaleHelper.getLanguage(getContext()));
        presenter.getReasons();
    }

    @Override
    public void onPause() {
        // Detaching before the view goes away stops callbacks into it; results that arrive
        // meanwhile are kept in the presenter's state and replayed on the next attach.
        presenter.detachView();
        super.onPause();
    }

    public void setPage(FacebookPage page) {
        this.page = page;
    }

    @OnClick(R.id.dialog_fragment_page_flag_btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.dialog_fragment_page_flag_btn_confirm)
    public void onConfirmClick() {
        addFlag();
    }

    @Override
    public Loader<PageFlagPresenter> onCreateLoader(int i, Bundle bundle) {
        return new PresenterLoader<>(getContext(), presenter);
    }

    @Override
    public void onLoadFinished(Loader<PageFlagPresenter> loader, PageFlagPresenter pageFlagPresenter) {
        // From here on the retained presenter is used, and its stored page is what gets shown.
        this.presenter = pageFlagPresenter;
        recoverDataFromPresenter();
    }

    @Override
    public void onLoaderReset(Loader<PageFlagPresenter> loader) {
        this.presenter = null;
    }

    @Override
    public void showReasonsProgress(boolean show) {
        // INVISIBLE keeps the spinner's space in the layout while the bar is shown, whereas GONE
        // frees the bar's space once loading ends.
        pgbReason.setVisibility(show ? View.VISIBLE : View.GONE);
        spnReason.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void loadReasons(List<FlagReason> reasons) {
        // Placeholder with id 0 goes at position 0, which addFlag treats as no reason chosen.
        FlagReason selectReason = new FlagReason(0, getString(R.string.choose_one));
        // Copy so the presenter's cached list doesn't collect a placeholder on every resume
        List<FlagReason> items = new ArrayList<>(reasons);
        items.add(0, selectReason);

        ArrayAdapter<FlagReason> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnReason.setAdapter(adapter);

        // Confirm is turned on here, after the spinner has items to choose from.
        btnConfirm.setEnabled(true);
    }

    @Override
    public void showLoadReasonsErrorMessage() {
        Toast.makeText(getActivity(), R.string.fail_to_load_the_reasons, Toast.LENGTH_LONG).show();
        // With no reasons there is nothing to pick, so the dialog closes.
        dismiss();
    }

    @Override
    public void showSaveProgress(boolean show) {
        // Disabling the spinner and the button while saving keeps a second flag request from
        // starting, and the progress bar is shown in the button's place.
        spnReason.setEnabled(!show);
        btnConfirm.setEnabled(!show);
        btnConfirm.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        pgbConfirm.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFlagAdded() {
        Toast.makeText(getContext(),
            getString(R.string.we_will_review_the_complaint_and_notify_the_page), Toast.LENGTH_LONG)
            .show();
        dismiss();
    }

    @Override
    public void showAlreadyFlaggedMessage() {
        Toast.makeText(getContext(),
            getString(R.string.you_have_already_made_that_complaint), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void showSaveErrorMessage() {
        // Unlike the other outcomes the dialog stays open, so the user can try again.
        Toast.makeText(getContext(),
            getString(R.string.it_was_not_possible_add_flag_to_this_page), Toast.LENGTH_LONG).show();
    }

    private void persistDataOnPresenter() {
        presenter.setPage(this.page);
    }

    private void recoverDataFromPresenter() {
        this.page = presenter.getPage();
        // A null page leaves the photo and name views as inflated.
        if (this.page != null) {
            // The photo is loaded without a disk cache, cropped to a circle and decoded at 150 by
            // 150 px.
            Glide.with(getContext())
                .load(page.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideCircleTransform(getContext()))
                .override(150, 150)
                .into(imgPagePhoto);

            tvwPageName.setText(page.getName());
        }
    }

    private void addFlag() {
        // Position 0 is the placeholder added in loadReasons.
        if (spnReason.getSelectedItemPosition() == 0) {
            Toast.makeText(getContext(), R.string.choose_a_reason, Toast.LENGTH_SHORT).show();
        } else {
            // The cast holds because the adapter is built from FlagReason items.
            FlagReason reason = (FlagReason) spnReason.getSelectedItem();
            presenter.addPageFlag(reason.getReasonId());
        }
    }
}
