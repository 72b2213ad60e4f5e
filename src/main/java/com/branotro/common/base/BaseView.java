/*
 * Lists the UI actions every screen offers its presenter.
 */
package com.branotro.common.base;

public interface BaseView {

    void showNoInternetConnection();

    void restartApp();
}
