/*
 * Tracks one file part's upload status within a session, along with its attempt count.
 */
package com.lorrovio.android.upload;

/**
 * One row of the file part upload status table.
 */
public class FilePartUploadStatus {
    public int id;
    public int filePartId;
    public int partNumber;
    public String sessionId;
    public String status;
    public int uploadAttemptCount;
}
