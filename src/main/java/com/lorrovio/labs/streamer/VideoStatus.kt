/*
 * Processing status that Gson fills from the progress, isFailed and isReady JSON keys; absent keys
 * keep these defaults.
 */
package com.lorrovio.labs.streamer

import com.google.gson.annotations.SerializedName

class VideoStatus {

    @SerializedName("progress")
    var progress: Int = 0

    @SerializedName("isFailed")
    var isFailed: Boolean = false

    @SerializedName("isReady")
    var isReady: Boolean = false
}
