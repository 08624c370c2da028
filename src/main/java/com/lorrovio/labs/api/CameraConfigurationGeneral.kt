/*
 * Defaults used when the JSON omits a value: 15 to 30 fps, and the list names "blacklist" and
 * "optimization".
 */
package com.lorrovio.labs.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CameraConfigurationGeneral {
    @Expose
    @SerializedName("minFps")
    var minFps: Int? = 15

    @Expose
    @SerializedName("maxFps")
    var maxFps: Int? = 30

    @Expose
    @SerializedName("blacklistName")
    var blacklistName: String? = "blacklist"

    @Expose
    @SerializedName("optimizationName")
    var optimizationName: String? = "optimization"
}
