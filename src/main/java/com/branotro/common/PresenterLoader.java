package com.branotro.common;

import android.content.Context;
import android.support.v4.content.Loader;

import com.branotro.common.base.BasePresenter;

/**
 * Keeps a presenter alive across configuration changes. The loader delivers the presenter it was
 * built with, and destroys it when the loader is reset, that is when its screen is gone for good.
 */
public class PresenterLoader<T extends BasePresenter> extends Loader<T> {

    private T presenter;

    public PresenterLoader(Context context, T presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Runs on every start of the owning screen, so onLoadFinished receives the same instance each
     * time.
     */
    @Override
    protected void onStartLoading() {
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        if (presenter != null) {
            presenter.onDestroyed();
            presenter = null;
        }
    }
}
