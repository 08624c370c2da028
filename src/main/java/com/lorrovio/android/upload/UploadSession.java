/*
 * Holds a session's media URI, its status, its expected part count and its thumbnail status.
 */
package com.lorrovio.android.upload;

/**
 * One row of the upload session table.
 */
public class UploadSession {
    public int id;
    public String sessionId;
    public String mediaUri;
    public String status;
    public int filePartsCount;
    public String thumbnailStatus;
}
