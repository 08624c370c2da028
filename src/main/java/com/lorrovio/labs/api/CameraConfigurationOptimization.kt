/*
 * One per-device camera tuning entry: identifying strings, an SDK level, an fps range and flags
 * that force the low or high camera setting. All values are nullable except the two flags, which
 * default to false.
 */
package com.lorrovio.labs.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CameraConfigurationOptimization {
    @Expose
    @SerializedName("name")
    var name: String? = ""

    @Expose
    @SerializedName("internalId")
    var internalId: String? = ""

    @Expose
    @SerializedName("osVersion")
    var osVersion: String? = ""

    @Expose
    @SerializedName("build")
    var build: String? = ""

    @Expose
    @SerializedName("model")
    var model: String? = ""

    @Expose
    @SerializedName("device")
    var device: String? = ""

    /**
     * The SDK level is an integer defaulting to 0 when absent, while osVersion stays a string.
     */
    @Expose
    @SerializedName("osSdk")
    var osSdk: Int? = 0

    @Expose
    @SerializedName("minFps")
    var minFps: Int? = 15

    /**
     * Here maxFps defaults to 15 rather than 30, so an entry missing both fps keys gets a fixed 15
     * to 15 range.
     */
    @Expose
    @SerializedName("maxFps")
    var maxFps: Int? = 15

    @Expose
    @SerializedName("isForcedCameraLow")
    var isForcedCameraLow = false

    @Expose
    @SerializedName("isForcedCameraHigh")
    var isForcedCameraHigh = false
}
