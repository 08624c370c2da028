/*
 * Keeps a message and the underlying exception, reachable only through getInternalException, not
 * through getCause.
 */
package com.lorrovio.bbapiproxy.Exceptions;

public class StatsException extends Exception {
    private Exception internalException;

    public StatsException(String message, Exception ex) {
        super(message);
        this.internalException = ex;
    }

    public Exception getInternalException() {
        return this.internalException;
    }
}
