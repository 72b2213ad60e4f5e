/*
 * Loads the FAQ list for a language through GetAllFaqs and reports progress, results and errors to
 * an attached FaqView. actionInProgress records the running action, so a view that attaches during
 * a load sees the progress indicator again. Every view call checks isViewAttached first, and
 * results that arrive while no view is attached are dropped. onDestroyed unsubscribes the
 * interactor.
 */
package com.branotro.view.faq;

import com.branotro.common.base.BasePresenter;
import com.branotro.data.exception.NoInternetException;
import com.branotro.domain.dto.Faq;
import com.branotro.domain.interactor.faq.GetAllFaqs;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

import timber.log.Timber;

public class FaqPresenter extends BasePresenter<FaqView> {

    private final GetAllFaqs getAllFaqs;
    private final int ACTION_GET_FAQ = 1;
    private String language;
    /**
     * Holds ACTION_GET_FAQ while a load runs and 0 otherwise.
     */
    private int actionInProgress;

    @Inject
    public FaqPresenter(final GetAllFaqs getAllFaqs) {
        this.getAllFaqs = getAllFaqs;
    }


    public void setLanguage(final String language) {
        this.language = language;
    }


    public void getFaq() {
        setActionState(ACTION_GET_FAQ, true);
        // language stays null if setLanguage was never called, and it is passed on as is.
        getAllFaqs.execute(language, new SingleSubscriber<List<Faq>>() {
            @Override
            public void onSuccess(final List<Faq> faqs) {
                // The action ends even with no view attached; the result is then dropped.
                setActionState(ACTION_GET_FAQ, false);
                if (isViewAttached()) {
                    view.loadFaq(faqs);
                }
            }


            @Override
            public void onError(final Throwable error) {
                Timber.e(error, "getFaq: %s", error.getMessage());
                checkActionError(ACTION_GET_FAQ, error);
            }
        });
    }

    //--- BasePresenter -----------------------------------------------------------------------------------------------

    @Override
    protected void onViewAttached() {
        // Sends the in-progress flag again: for example, after a pause during loading,
        // actionInProgress is 1 and the reattached view shows the progress bar.
        if (actionInProgress > 0) {
            setActionState(actionInProgress, true);
        }
    }


    @Override
    public void onDestroyed() {
        getAllFaqs.unsubscribe();
    }

    //-----------------------------------------------------------------------------------------------------------------

    private void setActionState(final int action, final boolean inProgress) {
        // Ending any action resets the value to 0, so only one action is tracked at a time.
        actionInProgress = inProgress ? action : 0;

        if (isViewAttached()) {
            switch (action) {
                case ACTION_GET_FAQ:
                    view.showLoadingFaq(inProgress);
                    break;
            }
        }
    }


    private void checkActionError(final int action, final Throwable e) {
        setActionState(action, false);
        if (isViewAttached()) {
            // A missing connection gets the shared no-connection notice instead of the FAQ error
            // message.
            if (e instanceof NoInternetException) {
                view.showNoInternetConnection();
            } else {
                switch (action) {
                    case ACTION_GET_FAQ:
                        view.showLoadFaqErrorMessage();
                        break;
                }
            }
        }
    }
}
