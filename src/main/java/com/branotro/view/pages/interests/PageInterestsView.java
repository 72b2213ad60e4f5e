/*
 * Callbacks a presenter can call on the interests dialog to show load and save results, toggle
 * progress and list blocking, and close it.
 */
package com.branotro.view.pages.interests;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.Category;

import java.util.List;
import java.util.Set;

public interface PageInterestsView extends BaseView {

    void closeDialog();

    void showGetCategoriesErrorMessage();

    void showSaveInterestsSuccessMessage();

    void showSaveInterestsErrorMessage();

    void loadInterests(List<Category> categories, Set<Integer> interestsIds);

    void disableList(boolean disable);

    void showProgress(boolean show);
}
