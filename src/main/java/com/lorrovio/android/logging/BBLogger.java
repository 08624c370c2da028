/*
 * Logs each message in two places. Every call writes to Android logcat under the logger's tag.
 * When the message's level is at or below mServiceLoggingLevel, the call also starts a
 * BBLoggerTask that sends the message to the server. Levels run from NO_LOGGING at 0 to DEBUG at
 * 5. With the INFO setting, info, warning, error and exception messages go out remotely, while
 * debug messages reach logcat only.
 */
package com.lorrovio.android.logging;

import android.content.Context;
import android.util.Log;

import com.lorrovio.android.logging.interfaces.IBBLogger;

public class BBLogger implements IBBLogger {

    /**
     * Threshold for remote sending: a message goes out when this value is at least its level, so
     * INFO (4) covers levels 1 through 4.
     */
    private int mServiceLoggingLevel = LoggingLevels.INFO;
    private String mTag;
    /**
     * Held for the logger's lifetime and handed to every remote task it starts.
     */
    private Context mContext;

    private class LoggingLevels {
        public static final int NO_LOGGING = 0;
        public static final int EXCEPTION = 1;
        public static final int ERROR = 2;
        public static final int WARNING = 3;
        public static final int INFO = 4;
        public static final int DEBUG = 5;
    }

    public BBLogger(Context context, String tag) {
        mTag = tag;
        mContext = context;
    }

    @Override
    public void logDebug(String debugMessage) {
        if(mServiceLoggingLevel >= LoggingLevels.DEBUG) {
            BBLoggerTask.ExecuteLogDebugTask(mContext, debugMessage);
        }
        Log.d(mTag, debugMessage);
    }

    @Override
    public void logInfo(String infoMessage) {
        if(mServiceLoggingLevel >= LoggingLevels.INFO) {
            BBLoggerTask.ExecuteLogInfoTask(mContext, infoMessage);
        }
        Log.i(mTag, infoMessage);
    }

    @Override
    public void logInfo(String infoMessage, String details) {
        if(mServiceLoggingLevel >= LoggingLevels.INFO) {
            BBLoggerTask.ExecuteLogInfoTask(mContext, infoMessage, details);
        }
        // Logcat gets the message and details joined by a colon and a newline.
        Log.i(mTag, infoMessage + ":\n" + details);
    }

    @Override
    public void logWarning(String warningMessage) {
        if(mServiceLoggingLevel >= LoggingLevels.WARNING) {
            BBLoggerTask.ExecuteLogWarningTask(mContext, warningMessage);
        }
        Log.w(mTag, warningMessage);
    }

    @Override
    public void logWarning(String warningMessage, String details) {
        if(mServiceLoggingLevel >= LoggingLevels.WARNING) {
            BBLoggerTask.ExecuteLogWarningTask(mContext, warningMessage, details);
        }
        Log.w(mTag, warningMessage + ":\n" + details);
    }

    @Override
    public void logError(String errorMessage) {
        if(mServiceLoggingLevel >= LoggingLevels.ERROR) {
            BBLoggerTask.ExecuteLogErrorTask(mContext, errorMessage);
        }
        Log.e(mTag, errorMessage);
    }

    @Override
    public void logError(String errorMessage, String details) {
        if(mServiceLoggingLevel >= LoggingLevels.ERROR) {
            BBLoggerTask.ExecuteLogErrorTask(mContext, errorMessage, details);
        }
        Log.e(mTag, errorMessage);
    }

    @Override
    public void logException(String errorMessage, Exception exception) {
        // EXCEPTION is the lowest nonzero level, so exceptions go out at every setting except
        // NO_LOGGING.
        if(mServiceLoggingLevel >= LoggingLevels.EXCEPTION) {
            BBLoggerTask.ExecuteLogExceptionTask(mContext, errorMessage, exception);
        }
        // Passing the exception makes logcat print its stack trace after the message.
        Log.e(mTag, errorMessage, exception);
    }
}
