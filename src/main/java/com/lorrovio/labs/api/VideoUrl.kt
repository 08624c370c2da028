/*
 * Holds two playback addresses read from JSON, each null when its key is absent.
 */
package com.lorrovio.labs.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoUrl {

    @Expose
    @SerializedName("H264Main")
    var H264Main: String? = null

    @Expose
    @SerializedName("HLS")
    var HLS: String? = null
}
