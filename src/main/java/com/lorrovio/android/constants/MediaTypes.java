/*
 * Holds integer codes that tell image media apart from video media.
 */
package com.lorrovio.android.constants;

public class MediaTypes {
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
}
