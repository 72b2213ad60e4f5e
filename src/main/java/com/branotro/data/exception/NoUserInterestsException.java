/*
 * Checked exception for when no interests are configured, with a fixed message.
 */
package com.branotro.data.exception;

public class NoUserInterestsException extends Exception {

    public NoUserInterestsException() {
        super("No interests configured");
    }
}
