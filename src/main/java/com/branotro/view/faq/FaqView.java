/*
 * Defines the calls a presenter uses to show loading state, FAQs or a load error.
 */
package com.branotro.view.faq;

import com.branotro.common.base.BaseView;
import com.branotro.domain.dto.Faq;

import java.util.List;

public interface FaqView extends BaseView {
    void showLoadingFaq(boolean isLoading);

    void loadFaq(List<Faq> faqs);

    void showLoadFaqErrorMessage();
}
