/*
 * Top-level camera settings parsed from JSON: a general section plus per-device optimization and
 * blacklist entries. The JSON key blacklist fills blackList, and any section that is absent stays
 * null.
 */
package com.lorrovio.labs.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CameraConfiguration {
    @Expose
    @SerializedName("generalConfig")
    var generalConfig: CameraConfigurationGeneral? = null

    @Expose
    @SerializedName("optimization")
    var optimization: ArrayList<CameraConfigurationOptimization>? = null

    @Expose
    @SerializedName("blacklist")
    var blackList: ArrayList<CameraConfigurationBlackList>? = null
}
