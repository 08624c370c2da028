/*
 * Playback states; values run 0 to 4 and each type equals the name.
 */
package com.lorrovio.prod.android.base

enum class EPlaybackState(val value: Int, val type: String) {
    Start(0, "Start"),
    Stopped(1, "Stopped"),
    Playing(2, "Playing"),
    Paused(3, "Paused"),
    Closed(4, "Closed")
}
