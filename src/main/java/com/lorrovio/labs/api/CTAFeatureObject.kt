/*
 * Gson model of one CTA feature: handle and friendly_name strings and an enabled flag, defaulting
 * to empty or false.
 */
package com.lorrovio.labs.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CTAFeatureObject {
    @Expose
    @SerializedName("friendly_name")
    var friendlyName = ""

    @Expose
    @SerializedName("handle")
    var handle = ""

    @Expose
    @SerializedName("enabled")
    var enabled = false
}
