/*
 * Lists the calls for the ranking list, its period choices, its two progress indicators, an error
 * message and a hint.
 */
package com.branotro.view.pages.ranking.top_liker;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.domain.dto.RankingPeriodFilter;

import java.util.List;

/**
 * The screen contract used by the top-liker presenter.
 */
public interface PagesTopLikerView extends BaseView {

  void loadPages(List<FacebookPage> pages);
  /**
   * selectedPeriod is a negative hour count, -24 or -168, matching one of the given filters.
   */
  void loadPeriods(List<RankingPeriodFilter> periods, int selectedPeriod);

  void showRefreshing(boolean show);
  void showLoadingMore(boolean show);

  void showLoadPagesErrorMessage();

  void showPageOptionsHint();
}
