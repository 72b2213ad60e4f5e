/*
 * Callbacks the page-like presenter uses to drive the screen: loading and saving progress, the
 * page list, the target page and result messages.
 */
package com.branotro.view.pages.like;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.FacebookPage;

import java.util.List;

public interface PageLikeView extends BaseView {

    void showLoading(boolean show);

    void loadPages(List<FacebookPage> myPages);

    void showLoadPagesErrorMessage();

    void loadPageToLike(FacebookPage page);

    void showLikeProgress(boolean show);

    void showPageLikedSuccessMessage();

    void showPageLikeErrorMessage();
}
