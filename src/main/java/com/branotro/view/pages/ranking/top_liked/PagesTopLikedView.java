/*
 * Callbacks the top-liked presenter uses to show ranked pages, categories, progress states, an
 * interstitial, error messages and a one-time hint.
 */
package com.branotro.view.pages.ranking.top_liked;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;

import java.util.List;

public interface PagesTopLikedView extends BaseView {

  void loadPages(List<FacebookPage> pages);
  /**
   * selectedCategory is the category id the presenter currently filters the ranking by.
   */
  void loadCategories(List<Category> categories, int selectedCategory);

  void showRefreshing(boolean show);
  void showLoadingMore(boolean show);
  void showCategoryProgress(boolean show);
  void showInterstitialBanner();

  void showLoadPagesErrorMessage();
  void showLoadCategoriesErrorMessage();

  void showPageOptionsHint();
}
