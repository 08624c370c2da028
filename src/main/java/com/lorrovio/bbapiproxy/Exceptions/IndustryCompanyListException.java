/*
 * Carries a message plus the wrapped exception in its own field, not as the standard cause, so
 * getCause stays null.
 */
package com.lorrovio.bbapiproxy.Exceptions;

public class IndustryCompanyListException extends Exception {
    private Exception internalException;

    public IndustryCompanyListException(String message, Exception ex) {
        super(message);
        this.internalException = ex;
    }

    public Exception getInternalException() {
        return this.internalException;
    }
}
