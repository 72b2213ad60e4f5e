/*
 * Callbacks the presenter makes into the flag dialog: progress toggles for loading and saving, the
 * reason list, and the outcome message for each flag request.
 */
package com.branotro.view.pages.flag;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.FlagReason;

import java.util.List;

public interface PageFlagView extends BaseView {
    void showReasonsProgress(boolean show);
    void loadReasons(List<FlagReason> reasons);
    void showLoadReasonsErrorMessage();
    void showSaveProgress(boolean show);
    void onFlagAdded();
    void showAlreadyFlaggedMessage();
    void showSaveErrorMessage();
}
