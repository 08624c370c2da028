/*
 * Builds BBLog records for remote logging. Each public method creates a log from a severity code,
 * the fixed feature name, a message and details. It then adds device fields before returning the
 * log. One-argument overloads pass empty details, and the exception variants also store the full
 * stack trace text as a field. BBLoggerTask calls these methods to make the records it sends.
 */
package com.lorrovio.android.logging;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

public class BBLogFactory {

    private static final String FEATURE = "Android";

    /**
     * Numeric severity codes handed to the BBLog constructor.
     */
    private class SeverityLevels {
        public static final int ERROR = 1;
        public static final int WARNING = 2;
        public static final int INFO = 3;
    }

    /**
     * Debug records carry the INFO code, since SeverityLevels has no debug entry.
     */
    public static BBLog getDebugLog(String message){
        return getDebugLog(message, "");
    }

    public static BBLog getDebugLog(String message, String details) {
        BBLog log = new BBLog(SeverityLevels.INFO, FEATURE, message, details);
        addDeviceStatsToLog(log);
        return log;
    }

    public static BBLog getInfoLog(String message){
        return getInfoLog(message, "");
    }

    public static BBLog getInfoLog(String message, String details) {
        BBLog log = new BBLog(SeverityLevels.ERROR, FEATURE, message, details);
        addDeviceStatsToLog(log);
        return log;
    }

    public static BBLog getWarningLog(String message){
        return getWarningLog(message, "");
    }

    public static BBLog getWarningLog(String message, String details) {
        BBLog log = new BBLog(SeverityLevels.ERROR, FEATURE, message, details);
        addDeviceStatsToLog(log);
        return log;
    }

    public static BBLog getErrorLog(String message){
        return getErrorLog(message, "");
    }

    public static BBLog getErrorLog(String message, String details) {
        BBLog log = new BBLog(SeverityLevels.ERROR, FEATURE, message, details);
        addDeviceStatsToLog(log);
        return log;
    }

    public static BBLog getExceptionLog(String message, Exception e) {
        return getExceptionLog(message, e, "");
    }

    /**
     * A null exception throws NullPointerException at printStackTrace before any log is built.
     */
    public static BBLog getExceptionLog(String message, Exception e, String details) {
        // The trace is printed into an in-memory writer so it can travel as a string field rather
        // than going to stderr.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);

        BBLog log = new BBLog(SeverityLevels.ERROR, FEATURE, message, details);
        log.addField("exceptionStackTrace", sw.toString());
        addDeviceStatsToLog(log);
        return log;
    }

    /**
     * Device values come from android.os.Build; the app version field is the fixed number 1172
     * turned into a string.
     */
    private static void addDeviceStatsToLog(BBLog log) {
        log.addField("deviceManufacturer", Build.MANUFACTURER);
        log.addField("deviceModel", Build.MODEL);
        log.addField("deviceType", Build.DEVICE);
        log.addField("deviceProduct", Build.PRODUCT);
        log.addField("deviceAndroidOs", Build.VERSION.RELEASE);
        log.addField("deviceAppVersion", String.valueOf(1172));
    }
}
