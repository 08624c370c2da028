/*
 * Holds one part upload's ETag and HTTP status code, both set by the constructor in public,
 * mutable fields.
 */
package com.lorrovio.android.upload;

/**
 * The ETag and status code of one part's upload.
 */
public class FilePartUploadResponse {
    public String eTag;
    public int statusCode;

    public FilePartUploadResponse(String eTag, int statusCode) {
        this.eTag = eTag;
        this.statusCode = statusCode;
    }
}
