/*
 * Checked exception for an access-token failure, with a fixed message.
 */
package com.branotro.data.exception;

public class AccessTokenError extends Exception {

    public AccessTokenError() {
        super("AccessToken error");
    }
}
