// Stand-in for the Facebook SDK class com.facebook.FacebookAuthorizationException, written from
// the app's calls.
package com.facebook;

/**
 * A login refused by Facebook's authorization.
 */
public class FacebookAuthorizationException extends FacebookException {

    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
