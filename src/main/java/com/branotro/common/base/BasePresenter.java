/*
 * Holds a presenter's reference to its view between attachView and detachView. Subclasses check
 * isViewAttached before they touch the view.
 */
package com.branotro.common.base;

import android.support.annotation.NonNull;

public abstract class BasePresenter<T extends BaseView> {

    protected T view;

    /**
     * The view is stored before onViewAttached runs, so subclass setup can already use it.
     */
    public final void attachView(@NonNull T view) {
        this.view = view;
        onViewAttached();
    }

    /**
     * Only clears the reference. onDestroyed is separate, and callers must invoke it themselves.
     */
    public final void detachView() {
        this.view = null;
    }

    protected final boolean isViewAttached() {
        return view != null;
    }

    protected abstract void onViewAttached();

    public abstract void onDestroyed();
}
