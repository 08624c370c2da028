package com.lorrovio.labs.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of a CTA tied to a video and a user, with a title and link. Every field, including
 * the timestamps, is a plain string that stays empty when its key is absent.
 */
class CTAObject {
    @Expose
    @SerializedName("id")
    var id = ""

    @Expose
    @SerializedName("videoId")
    var videoId = ""

    @Expose
    @SerializedName("userId")
    var userId = ""

    @Expose
    @SerializedName("title")
    var title = ""

    @Expose
    @SerializedName("link")
    var link = ""

    @Expose
    @SerializedName("createdAt")
    var createdAt = ""

    @Expose
    @SerializedName("updatedAt")
    var updatedAt = ""
}
