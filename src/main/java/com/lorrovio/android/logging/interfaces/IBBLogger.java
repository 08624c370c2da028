package com.lorrovio.android.logging.interfaces;

/**
 * Logging contract with one overload per severity, with or without details.
 */
public interface IBBLogger {
    void logInfo(String message);
    void logInfo(String message, String details);
    void logError(String message);
    void logError(String message, String details);
    void logWarning(String message);
    void logWarning(String message, String details);
    void logDebug(String message);
    void logException(String message, Exception e);
}
