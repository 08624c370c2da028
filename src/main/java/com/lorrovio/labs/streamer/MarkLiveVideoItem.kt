/*
 * Mutable holder for one video's metadata, every field starting empty, zero or false until callers
 * assign it.
 */
package com.lorrovio.labs.streamer

class MarkLiveVideoItem {
    var filename: String = ""
    var duration: Int = 0
    var height: Int = 0
    var width: Int = 0
    var isLandscape: Boolean = false
    var title: String = ""
    var videoId: String = ""
    var thumbnailUri: String = ""
    var url: String = ""
    var videoUri: String = ""
}
