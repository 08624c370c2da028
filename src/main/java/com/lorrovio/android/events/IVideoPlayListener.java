/*
 * Callback interface that is given a video's string id when that video is played.
 */
package com.lorrovio.android.events;

public interface IVideoPlayListener {
    public void onPlay(String videoId);
}
