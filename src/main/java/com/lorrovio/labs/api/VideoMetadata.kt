/*
 * Gson model of a video's metadata, mapped from mostly snake_case JSON keys. It differs from
 * Video: flags such as animated, using_custom_thumb and no_logo are Int rather than Boolean, and
 * duration is Int. Only the JSON-backed fields carry @Expose. With a Gson built by
 * excludeFieldsWithoutExposeAnnotation, the error, layout and thumbnail fields at the end are left
 * out.
 */
package com.lorrovio.labs.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoMetadata {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    @SerializedName("thumb_id")
    @Expose
    var thumbId: String? = null

    @SerializedName("short_url")
    @Expose
    var shortUrl: String? = null

    @SerializedName("flashPlayerVidUrl")
    @Expose
    var flashPlayerVidUrl: String? = null

    @SerializedName("SSLFlashPlayerVidUrl")
    @Expose
    var sSLFlashPlayerVidUrl: String? = null

    @SerializedName("thumb_url")
    @Expose
    var thumbUrl: String? = null

    @SerializedName("thumb_url_orig")
    @Expose
    var thumbUrlOrig: String? = null

    @SerializedName("duration")
    @Expose
    var duration: Int? = null

    /**
     * An Int rather than a Boolean, so callers must compare this flag against a number.
     */
    @SerializedName("animated")
    @Expose
    var animated: Int? = null

    @SerializedName("width")
    @Expose
    var width: Int? = null

    @SerializedName("height")
    @Expose
    var height: Int? = null

    @SerializedName("heatmap_do_not_proc")
    @Expose
    var heatmapDoNotProc: Int? = null

    @SerializedName("using_custom_thumb")
    @Expose
    var usingCustomThumb: Int? = null

    @SerializedName("alt_text")
    @Expose
    var altText: String? = null

    @SerializedName("no_logo")
    @Expose
    var noLogo: Int? = null

    @SerializedName("hosting_partner")
    @Expose
    var hostingPartner: String? = null

    /**
     * Not part of the JSON mapping; default 0 and null.
     */
    var errorCode:Long = 0
    var errorMessage: String? = null

    /**
     * Local presentation flags, both false until set by calling code.
     */
    var isLandscape: Boolean = false;
    var useCustomThumbWithMessage : Boolean = false;

    /**
     * Empty strings rather than null by default, so callers can test length without a null check.
     */
    var originalId: String = ""
    var thumbnailUri: String = ""
    var animatedThumbnailUrl: String = ""
}
