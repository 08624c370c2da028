/*
 * Holds the result of getVideoMetadata: typed fields whose defaults stand in for missing tags,
 * plus local with the raw tag strings.
 */
package com.lorrovio.labs.common.classes

import android.graphics.Bitmap
import android.util.Size

class VideoMetadata {

    var thumbnail: Bitmap? = null
    var size: Size = Size(640, 480)
    var duration: Int = 0
    var isLandscape: Boolean = false
    var rotation: Int = 0
    var title: String = ""
    /**
     * An inner class, so each Local is tied to its VideoMetadata. Every value is "" when the tag
     * is absent or could not be read.
     */
    var local: Local = Local()
    var hasVideo: Boolean = false
    var hasAudio: Boolean = false
    var bitRate: Long = 0

    inner class Local {
        var width: String = ""
        var height: String = ""
        /**
         * Holds whole seconds, already converted from milliseconds, not the raw tag.
         */
        var duration: String = ""
        var cdTrackNumber: String = ""
        var album: String = ""
        var artist: String = ""
        var author: String = ""
        var composer: String = ""
        var date: String = ""
        var genre: String = ""
        var title: String = ""
        var year: String = ""
        var numberOfTracks: String = ""
        var writer: String = ""
        var mimeType: String = ""
        var albumArtist: String = ""
        var discNumber: String = ""
        var compilation: String = ""
        var hasAudio: String = ""
        var hasVideo: String = ""
        var bitRate: String = ""
        var location: String = ""
        var videoRotation: String = ""
    }
}
