/*
 * Checked exception for a missing user, returned through DataRepository.getNoUserLoggedInError.
 */
package com.branotro.data.exception;

public class NoUserLoggedInException extends Exception {

    public NoUserLoggedInException() {
        super("No user logged in");
    }
}
