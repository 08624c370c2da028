/*
 * Status strings stored in the session and part status tables, matched by exact text in queries.
 */
package com.lorrovio.android.upload;

public class UploadStates {
    public static final String NOT_STARTED = "Not Started";
    public static final String FAILED = "Failed";
    public static final String COMPLETED = "Completed";
    public static final String IN_PROGRESS = "In Progress";
}
