/*
 * Events VideoPreviewFragment sends to its observer about playback and closing.
 */
package com.lorrovio.prod.android.fragments

enum class VideoPreviewState {
    Ready,
    Playing,
    Stopped,
    Paused,
    Close,
    Error
}
