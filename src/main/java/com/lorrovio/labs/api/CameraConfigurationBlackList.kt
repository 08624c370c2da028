/*
 * Describes one device entry on the camera blacklist, with model, device, build, OS version and
 * internal id strings, a reason and an isPermanent flag. The strings are nullable and start empty,
 * so an explicit JSON null replaces the empty default.
 */
package com.lorrovio.labs.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CameraConfigurationBlackList {
    @Expose
    @SerializedName("name")
    var name: String? = ""

    @Expose
    @SerializedName("isPermanent")
    var isPermanent = false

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

    @Expose
    @SerializedName("reason")
    var reason: String? = ""
}
