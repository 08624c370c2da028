/*
 * Wraps another exception in a private field beside the message instead of passing it as the
 * cause, so getCause returns null.
 */
package com.lorrovio.bbapiproxy.Exceptions;

public class ResetPasswordException extends Exception {
    private Exception internalException;

    public ResetPasswordException(String message, Exception ex) {
        super(message);
        this.internalException = ex;
    }

    public Exception getInternalException() {
        return this.internalException;
    }
}
