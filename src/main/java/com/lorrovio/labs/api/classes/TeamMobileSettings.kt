/*
 * Holds a team's mobile settings from JSON. Every boolean starts as true, so an absent key leaves
 * that setting on. id starts as empty text and is the only non-nullable field.
 */
package com.lorrovio.labs.api.classes

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class TeamMobileSettings : BaseObject() {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("mobileEnabled")
    var mobileEnabled: Boolean? = true

    @SerializedName("textVideos")
    var textVideos: Boolean? = true

    @SerializedName("emailVideos")
    var emailVideos: Boolean? = true

    @SerializedName("shareVideos")
    var shareVideos: Boolean? = true

    @SerializedName("recordVideo")
    var recordVideo: Boolean? = true

    @SerializedName("videoLibrary")
    var videoLibrary: Boolean? = true

    @SerializedName("videoTracking")
    var videoTracking: Boolean? = true
}
