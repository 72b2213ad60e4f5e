package com.branotro.view.pages.earn_coins;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.FacebookPage;

/**
 * Calls the presenter makes on the earn coins screen; the boolean methods turn a progress display
 * on or off.
 */
public interface EarnCoinsView extends BaseView {

    /**
     * Shows the user's page that earns the coins: its name and its coins.
     */
    void showUserPage(FacebookPage userPage);

    void showLoading(boolean show);

    void showPageToLike(FacebookPage page);

    void showNoMorePagesMessage();

    void showLoadPageErrorMessage();

    /**
     * Progress of a like or a skip of the page to like.
     */
    void showActionProgress(boolean show);

    void showPageLikedMessage();

    void showPageLikeErrorMessage();

    void showSkipPageErrorMessage();

    void showRewardProgress(boolean show);

    void showRewardAddedMessage();

    void showAddRewardErrorMessage();

    void showFlagPageHint();
}
