/*
 * Plain mutable holder for one file part: its media, upload target and signature, byte range, part
 * number, session, content type and the ETag its upload returned.
 */
package com.lorrovio.android.upload;

/**
 * One row of the file part table.
 */
public class FilePart {
    public int id;
    public String mediaUri;
    public String authorizationSignature;
    public String uploadId;
    public String uploadUrl;
    public String date;
    public int partNumber;
    public int contentStart;
    public int contentLength;
    public String contentType;
    public String sessionId;
    public String eTag;
    public String videoId;
}
