/*
 * Mutable pair of chunk number and video id, defaulting to zero and empty.
 */
package com.lorrovio.labs.streamer

class StreamPartResponse {
    var chunkNumber: Int = 0
    var videoId: String = ""
}
