/*
 * Checked exception for a page that already exists, with a fixed message.
 */
package com.branotro.data.exception;

public class ExistingPageException extends Exception {

    public ExistingPageException() {
        super("Existing page");
    }
}
