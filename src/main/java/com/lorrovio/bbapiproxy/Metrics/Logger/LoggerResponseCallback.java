/*
 * Receives the status and message of each logged request, or null if it failed.
 */
package com.lorrovio.bbapiproxy.Metrics.Logger;

public interface LoggerResponseCallback {
    void LoggerRequestReturned(LoggerResponse fullResponse);
}
