// Stand-in for the Facebook SDK class com.facebook.FacebookException, written from the app's calls.
package com.facebook;

/**
 * An error reported by the Facebook stand-ins.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
