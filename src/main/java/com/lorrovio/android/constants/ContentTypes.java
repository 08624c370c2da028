/*
 * Holds MIME type strings for MP4 video and for generic binary octet-stream data.
 */
package com.lorrovio.android.constants;

public class ContentTypes {

    public static final String MP4 = "video/mp4";
    public static final String OctetStream = "application/octet-stream";
}
