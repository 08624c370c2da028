/*
 * Carries a video's ready and failed flags and progress from JSON; errorCode and errorMessage lack
 * @Expose, so a Gson requiring it skips them.
 */
package com.lorrovio.labs.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoStatus{

    @Expose
    @SerializedName("isReady")
    var isReady: Boolean? = false

    @Expose
    @SerializedName("isFailed")
    var isFailed: Boolean? = false

    @Expose
    @SerializedName("progress")
    var progress: Int? = 0

    var errorCode: Long = 0

    var errorMessage: String? = null

}
