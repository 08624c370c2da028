/*
 * Pairs a part's number with the ETag that its upload returned.
 */
package com.lorrovio.android.upload;

/**
 * A part's number and ETag; Gson writes it with these field names.
 */
public class FilePartDescription {
    public String eTag;
    public int partNumber;
}
