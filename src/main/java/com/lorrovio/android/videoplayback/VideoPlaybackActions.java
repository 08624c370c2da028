/*
 * Holds one int constant, PREVIEW, whose value is 1.
 */
package com.lorrovio.android.videoplayback;

public class VideoPlaybackActions {
    public static final int PREVIEW = 1;
}
