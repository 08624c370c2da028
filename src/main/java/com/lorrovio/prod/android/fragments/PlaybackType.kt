/*
 * Selects which kind of media source launchExoPlayer builds.
 */
package com.lorrovio.prod.android.fragments

enum class PlaybackType {
    External,
    ExternalAdHoc,
    Internal
}
