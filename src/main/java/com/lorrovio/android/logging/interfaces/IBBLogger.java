package com.lorrovio.android.logging.interfaces;

/**
 * Logging contract with one overload per severity, with or without the name of the class doing the
 * logging.
 */
public interface IBBLogger {
    void logInfo(String message);
    void logInfo(String className, String message);
    void logError(String message);
    void logError(String className, String message);
    void logWarning(String message);
    void logWarning(String className, String message);
    void logDebug(String message);
    void logException(String className, Exception e);
}
