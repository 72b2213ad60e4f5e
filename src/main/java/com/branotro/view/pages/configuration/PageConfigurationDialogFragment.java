package com.branotro.view.pages.configuration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.branotro.R;
import com.branotro.common.CategoryHelper;
import com.branotro.common.LanguageHelper;
import com.branotro.common.LocaleHelper;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseDialogFragment;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.Language;

import java.util.List;

import javax.inject.Inject;

/**
 * Non-cancellable dialog for configuring one of the user's pages: its language, then its category.
 * Saving creates the page on the server or updates the stored one; a page another user already
 * holds can be moved to this user.
 */
public class PageConfigurationDialogFragment
        extends BaseDialogFragment
        implements PageConfigurationView, LoaderManager.LoaderCallbacks<PageConfigurationPresenter> {
    private static final int LOADER_ID = 101;

    @Inject
    PageConfigurationPresenter presenter;

    @BindView(R.id.dialog_fragment_page_configuration_tvw_page_name)
    TextView tvwPageName;
    @BindView(R.id.dialog_fragment_page_configuration_spn_language)
    Spinner spnLanguage;
    @BindView(R.id.dialog_fragment_page_configuration_pgb_language)
    ProgressBar pgbLanguage;
    @BindView(R.id.dialog_fragment_page_configuration_spn_category)
    Spinner spnCategory;
    @BindView(R.id.dialog_fragment_page_configuration_pgb_category)
    ProgressBar pgbCategory;
    @BindView(R.id.dialog_fragment_page_configuration_btn_save)
    Button btnSave;
    @BindView(R.id.dialog_fragment_page_configuration_pgb_save)
    ProgressBar pgbSave;

    private FacebookPage page;
    private Listener listener;
    /**
     * Set by show and cleared by dismiss, so it reflects only calls made through this class.
     */
    private boolean isDialogShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_page_configuration, container, false);
        // Injection comes before binding, so the presenter field is set before any view callback.
        getViewComponent().inject(this);
        ButterKnife.bind(this, view);

        // Back and outside touches do not close it. Only the buttons or the presenter do.
        setCancelable(false);

        // On a recreated fragment page and listener are null because the setters are not called
        // again, so only a first creation hands them to the presenter.
        if (savedInstanceState == null) {
            presenter.setPage(page);
            presenter.setListener(listener);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader hands back the presenter kept from an earlier instance, replacing the
        // injected one in onLoadFinished.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(size);

            // Width is 90% of the display, e.g. a 1080 px wide screen gives 972 px.
            int width = (int) (size.x * 0.9);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter is attached first so its callbacks reach this view. Languages, and after
        // them categories, reload on every resume.
        presenter.attachView(this);
        presenter.setLanguage(LocaleHelper.getLanguage(getContext()));
        presenter.getAllLanguages();
    }

    @Override
    public void onPause() {
        // Detached before super so no callback reaches a paused view.
        presenter.detachView();
        super.onPause();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPage(FacebookPage page) {
        this.page = page;
    }

    public boolean isDialogShown() {
        return isDialogShown;
    }

    @OnClick(R.id.dialog_fragment_page_configuration_btn_save)
    public void onSaveClick() {
        presenter.savePage(getSelectedLanguageId(), getSelectedCategory());
    }

    @OnClick(R.id.dialog_fragment_page_configuration_btn_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public Loader<PageConfigurationPresenter> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<>(getActivity(), presenter);
    }

    @Override
    public void onLoadFinished(Loader<PageConfigurationPresenter> loader, PageConfigurationPresenter data) {
        presenter = data;
        // From here on the page is the presenter's, which survives a recreation.
        page = presenter.getPage();
        if (page != null) {
            tvwPageName.setText(page.getName());
        }
    }

    @Override
    public void onLoaderReset(Loader<PageConfigurationPresenter> loader) {
        presenter = null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        isDialogShown = true;
    }

    @Override
    public void dismiss() {
        isDialogShown = false;
        super.dismiss();
    }

    @Override
    public void loadLanguages(List<Language> languages) {
        LanguageHelper.fillNames(getContext(), languages);

        ArrayAdapter<Language> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, languages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnLanguage.setAdapter(adapter);

        // A configured page starts on its own language; an unconfigured one (id 0) on the first.
        if (page != null) {
            final int languageId = page.getLanguageId();
            int position = Iterables.indexOf(languages, new Predicate<Language>() {
                @Override
                public boolean apply(Language input) {
                    return input.getLanguageId() == languageId;
                }
            });
            if (position >= 0) {
                spnLanguage.setSelection(position);
            }
        }
    }

    @Override
    public void loadCategories(List<Category> categories) {
        // Fills the missing names and sorts by name.
        CategoryHelper.fillNames(getContext(), categories);

        ArrayAdapter<Category> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, categories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCategory.setAdapter(adapter);

        // A configured page starts on its own category.
        if (page != null && page.getCategory() != null) {
            final int categoryId = page.getCategory().getCategoryId();
            int position = Iterables.indexOf(categories, new Predicate<Category>() {
                @Override
                public boolean apply(Category input) {
                    return input.getCategoryId() == categoryId;
                }
            });
            if (position >= 0) {
                spnCategory.setSelection(position);
            }
        }

        // Save is only enabled here, once both lists are there to choose from.
        btnSave.setEnabled(true);
    }

    @Override
    public void showLanguageProgress(boolean show) {
        pgbLanguage.setVisibility(show ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the spinner's space so the dialog does not resize when loading ends.
        spnLanguage.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showCategoryProgress(boolean show) {
        pgbCategory.setVisibility(show ? View.VISIBLE : View.GONE);
        spnCategory.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showSaveProgress(boolean show) {
        spnLanguage.setEnabled(!show);
        spnCategory.setEnabled(!show);
        // Save is disabled while work runs, so a save cannot start twice. INVISIBLE keeps the
        // button's space while the progress bar takes its place.
        btnSave.setEnabled(!show);
        btnSave.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        pgbSave.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGetCategoriesErrorMessage() {
        Toast.makeText(getActivity(), R.string.fail_to_load_the_categories, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void showGetLanguagesErrorMessage() {
        Toast.makeText(getActivity(), R.string.page_configuration_fail_to_load_the_languages, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void showUpdatePageErrorMessage() {
        // The dialog stays open, so the user can try again.
        Toast.makeText(getActivity(), R.string.page_configuration_fail_to_save_the_page, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showExistingPageMessage() {
        // The choice made now is sent again with the move, so the page keeps it under this user.
        final int languageId = getSelectedLanguageId();
        final Category category = getSelectedCategory();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so only yes or no closes it.
        builder.setTitle(R.string.attention)
                .setMessage(R.string.page_configuration_page_already_exists)
                .setCancelable(false)
                .setNegativeButton(R.string.page_configuration_no, null)
                .setPositiveButton(R.string.page_configuration_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.updatePageUser(languageId, category);
                    }
                });
        builder.create().show();
    }

    @Override
    public void notifyPageSaved(FacebookPage page) {
        Listener listener = presenter.getListener();
        if (listener != null) {
            listener.onPageSaved(page);
        }
        dismiss();
    }

    @Override
    public void notifyReloadPages() {
        Listener listener = presenter.getListener();
        if (listener != null) {
            listener.reloadPages();
        }
        dismiss();
    }

    public interface Listener {
        void onPageSaved(FacebookPage page);
        void reloadPages();
    }

    private int getSelectedLanguageId() {
        return ((Language) spnLanguage.getSelectedItem()).getLanguageId();
    }

    private Category getSelectedCategory() {
        return (Category) spnCategory.getSelectedItem();
    }
}
