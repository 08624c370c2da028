/*
 * Sends log records to the server off the UI thread. Each static helper builds a record through
 * BBLogFactory and starts a new task with it. doInBackground then issues one BBLoggerRequest per
 * record. Nothing is returned or reported back, so callers just start the send and carry on.
 */
package com.lorrovio.android.logging;

import android.content.Context;
import android.os.AsyncTask;

public class BBLoggerTask extends AsyncTask<BBLog, Void, Void> {

    private Context mContext;

    public BBLoggerTask(Context context) {
        mContext = context;
    }

    @Override
    protected Void doInBackground(BBLog... params) {

        // Records passed together are sent one after another on the same worker thread.
        for(BBLog log : params) {
            BBLoggerRequest request = new BBLoggerRequest(mContext, log);
            request.execute();
        }

        return null;
    }

    public static void ExecuteLogDebugTask(Context context, String message){
        // An AsyncTask instance can be executed only once, so each helper builds a new one.
        BBLoggerTask loggerTask = new BBLoggerTask(context);
        // Since API 11, execute runs tasks one at a time on a shared serial executor, so log sends
        // queue behind other AsyncTasks in the app.
        loggerTask.execute(BBLogFactory.getDebugLog(message));
    }

    public static void ExecuteLogInfoTask(Context context, String message) {
        BBLoggerTask loggerTask = new BBLoggerTask(context);
        loggerTask.execute(BBLogFactory.getInfoLog(message));
    }

    public static void ExecuteLogInfoTask(Context context, String message, String details) {
        BBLoggerTask loggerTask = new BBLoggerTask(context);
        loggerTask.execute(BBLogFactory.getInfoLog(message, details));
    }

    public static void ExecuteLogWarningTask(Context context, String message) {
        BBLoggerTask loggerTask = new BBLoggerTask(context);
        loggerTask.execute(BBLogFactory.getWarningLog(message));
    }

    public static void ExecuteLogWarningTask(Context context, String message, String details) {
        BBLoggerTask loggerTask = new BBLoggerTask(context);
        loggerTask.execute(BBLogFactory.getWarningLog(message, details));
    }

    public static void ExecuteLogErrorTask(Context context, String message) {
        BBLoggerTask loggerTask = new BBLoggerTask(context);
        loggerTask.execute(BBLogFactory.getErrorLog(message));
    }

    public static void ExecuteLogErrorTask(Context context, String message, String details) {
        BBLoggerTask loggerTask = new BBLoggerTask(context);
        loggerTask.execute(BBLogFactory.getErrorLog(message, details));
    }

    public static void ExecuteLogExceptionTask(Context context, String message, Exception e) {
        BBLoggerTask loggerTask = new BBLoggerTask(context);
        loggerTask.execute(BBLogFactory.getExceptionLog(message, e));
    }
}
