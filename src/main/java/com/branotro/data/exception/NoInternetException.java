/*
 * Checked exception for missing connectivity, returned through DataRepository.getNoInternetError.
 */
package com.branotro.data.exception;

public class NoInternetException extends Exception {

    public NoInternetException() {
        super("No internet connection");
    }
}
