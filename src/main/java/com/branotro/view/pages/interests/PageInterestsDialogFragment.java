/*
 * Hosts the interests picker as a dialog that cannot be cancelled: it builds the list and adapter,
 * sizes its window, passes user actions to the presenter, and implements the view callbacks the
 * presenter calls. Each resume attaches the view and starts a fresh fetch of categories and saved
 * interests, and each pause detaches it. The presenter is first injected and then replaced by the
 * instance the loader delivers. Confirm sends the adapter's selected id set to the presenter only
 * when the set is not empty, and a successful save shows a message and closes the dialog.
 */
package com.branotro.view.pages.interests;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branotro.R;
import com.branotro.common.CategoryHelper;
import com.branotro.common.LocaleHelper;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseDialogFragment;
import com.branotro.domain.dto.Category;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class PageInterestsDialogFragment
        extends BaseDialogFragment
        implements PageInterestsView, LoaderManager.LoaderCallbacks<PageInterestsPresenter> {
    private static final int LOADER_ID = 101;

    @Inject
    PageInterestsPresenter presenter;

    @BindView(R.id.dialog_fragment_page_category_selector_tvw_description)
    TextView tvwDescription;
    @BindView(R.id.dialog_fragment_page_category_selector_rcv_categories)
    RecyclerView rcvCategories;
    @BindView(R.id.dialog_fragment_page_category_selector_vw_progress)
    View vwProgress;
    @BindView(R.id.dialog_fragment_page_category_selector_pgb_loading)
    ProgressBar pgbLoading;
    @BindView(R.id.dialog_fragment_page_category_selector_btn_confirm)
    Button btnConfirm;

    private PageInterestsAdapter adapter;
    private Set<Category> selectedCategories;
    private boolean isDialogShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_page_interests, container, false);
        // Injection and binding must both come before setupView, which uses the bound
        // RecyclerView.
        getViewComponent().inject(this);
        ButterKnife.bind(this, view);

        // Back presses and outside taps cannot close the dialog; only the buttons or the
        // presenter's callbacks dismiss it.
        setCancelable(false);
        setupView();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader starts once the host activity exists, and onLoadFinished swaps in its
        // presenter.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(size);

            // The dialog takes 90% of the screen width, so a 1080-pixel-wide display gives 972
            // pixels; the height wraps the content.
            int width = (int) (size.x * 0.9);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.attachView(this);
        // The language must be set before the fetch, because getAllCategories passes it to the
        // category interactor.
        presenter.setLanguage(LocaleHelper.getLanguage(getContext()));
        presenter.getAllCategories();
    }

    @Override
    public void onPause() {
        // Detaching before super.onPause means results that arrive while paused fail the
        // presenter's isViewAttached check.
        presenter.detachView();
        super.onPause();
    }

    public void setSelectedCategories(Set<Category> categories) {
        this.selectedCategories = categories;
    }

    public boolean isDialogShown() {
        return isDialogShown;
    }

    @OnClick(R.id.dialog_fragment_page_category_selector_btn_confirm)
    public void onConfirmClick() {
        // This is the adapter's live set, so the presenter gets exactly what the rows show at the
        // moment of the click.
        Set<Integer> ids = adapter.getSelectedCategories();

        if (ids.isEmpty()) {
            Toast.makeText(getActivity(), R.string.select_at_least_one_category, Toast.LENGTH_SHORT).show();
        } else {
            presenter.saveUserInterests(ids);
        }
    }

    @OnClick(R.id.dialog_fragment_page_category_selector_btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public Loader<PageInterestsPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(getActivity(), presenter);
    }

    @Override
    public void onLoadFinished(Loader<PageInterestsPresenter> loader, PageInterestsPresenter data) {
        presenter = data;
    }

    @Override
    public void onLoaderReset(Loader<PageInterestsPresenter> loader) {
        presenter = null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The flag is set after super.show and cleared before super.dismiss.
        isDialogShown = true;
    }

    @Override
    public void dismiss() {
        isDialogShown = false;
        super.dismiss();
    }

    @Override
    public void showProgress(boolean show) {
        pgbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        // Confirm stays disabled while a load or save runs, so a second save cannot start from the
        // button until the first ends.
        btnConfirm.setEnabled(!show);
    }

    @Override
    public void showGetCategoriesErrorMessage() {
        Toast.makeText(getActivity(), R.string.fail_to_load_the_categories, Toast.LENGTH_SHORT).show();
        // With no categories there is nothing to pick, so a load failure also closes the dialog.
        dismiss();
    }

    @Override
    public void loadInterests(List<Category> categories, Set<Integer> interestsIds) {
        CategoryHelper.fillNames(getContext(), categories);
        // The select-all row is inserted after fillNames, so fillNames sees only the fetched
        // categories; it goes at index 0, where the adapter expects it, and it changes the
        // presenter's list in place.
        categories.add(0, new Category(0, getString(R.string.select_all)));

        // The selection is set before the list, so the redraw that setCategories triggers already
        // shows the saved interests.
        adapter.setSelectedCategories(interestsIds);
        adapter.setCategories(categories);
    }

    @Override
    public void disableList(boolean disable) {
        vwProgress.setVisibility(disable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSaveInterestsSuccessMessage() {
        Toast.makeText(getActivity(), R.string.your_interests_have_been_updated, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void showSaveInterestsErrorMessage() {
        Toast.makeText(getActivity(), R.string.fail_to_save_the_interests, Toast.LENGTH_SHORT).show();
    }

    private void setupView() {
        rcvCategories.setHasFixedSize(true);
        rcvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Makes sure the set is not null when none was passed in before the view was created.
        if (selectedCategories == null) {
            selectedCategories = new HashSet<>();
        }

        adapter = new PageInterestsAdapter();
        rcvCategories.setAdapter(adapter);
    }
}
