// Stand-in for the Facebook SDK interface com.facebook.FacebookCallback, written from the app's
// calls.
package com.facebook;

/**
 * Outcome of a Facebook operation such as the login.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
