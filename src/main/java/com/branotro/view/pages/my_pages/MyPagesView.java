/*
 * Declares what the my-pages presenter asks of its screen: loading indicators, the page list or
 * its empty and error messages, the interests dialog, and navigation to the earn-coins screen for
 * a page.
 */
package com.branotro.view.pages.my_pages;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.Category;
import com.branotro.domain.dto.FacebookPage;

import java.util.List;
import java.util.Set;

public interface MyPagesView extends BaseView {
    void showRefreshing(boolean refreshing);

    void loadMyPages(List<FacebookPage> myPages);

    void showProgressDialog(boolean show);

    void showNoPagesMessage();

    void showLoadMyPagesErrorMessage();

    void showAccessTokenError();

    void openInterestsDialog(Set<Category> interests);

    void showConfigureInterestsMessage();

    void goToEarnCoinsScreen(FacebookPage fbPage);
}
