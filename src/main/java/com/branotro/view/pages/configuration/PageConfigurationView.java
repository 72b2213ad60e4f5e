/*
 * Callbacks the presenter uses to hand over loaded lists, show or hide one of three progress
 * indicators, show error messages, and report a saved page or ask for the page list to be
 * reloaded.
 */
package com.branotro.view.pages.configuration;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.Language;

import java.util.List;

public interface PageConfigurationView extends BaseView {

    void loadLanguages(List<Language> languages);

    void loadCategories(List<Category> categories);

    void showLanguageProgress(boolean show);

    void showCategoryProgress(boolean show);

    void showSaveProgress(boolean show);

    void showGetCategoriesErrorMessage();

    void showGetLanguagesErrorMessage();

    void showUpdatePageErrorMessage();

    void showExistingPageMessage();

    void notifyPageSaved(FacebookPage page);

    void notifyReloadPages();
}
