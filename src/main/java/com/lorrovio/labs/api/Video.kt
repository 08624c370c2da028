/*
 * Gson model of one video record, mapping each @field:SerializedName property to its JSON key.
 * Every mapped property is nullable or defaulted, so a key missing from the payload leaves the
 * property at null or at its initial value. getThumbnailUrl, isNull and isCTAEnabled work only on
 * those mapped properties. The local queue and selection fields at the end carry no
 * SerializedName. Gson still reads and writes them under their Kotlin names, except queuedFile,
 * which is transient.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName
import java.io.File

class Video : BaseObject() {
    @field:SerializedName("id")
    var id: String? = null

    @field:SerializedName("animated")
    var animated: Boolean? = null

    @field:SerializedName("availableFormats")
    var availableFormats: Array<String>? = null

    @field:SerializedName("created")
    var created: String? = null

    @field:SerializedName("createdFormatted")
    var createdFormatted: String? = null

    @field:SerializedName("createdTimestamp")
    var createdTimestamp: Int? = null

    @field:SerializedName("ctaLink")
    var ctaLink: String? = null

    @field:SerializedName("ctaTitle")
    var ctaTitle: String? = null

    @field:SerializedName("description")
    var description: String? = null

    @field:SerializedName("duration")
    var duration: Double? = null

    @field:SerializedName("fullUrl")
    var fullUrl: String? = null

    @field:SerializedName("height")
    var height: Int? = null

    @field:SerializedName("isVideoReady")
    var isVideoReady: Boolean? = null

    @field:SerializedName("name")
    var name: String? = null

    @field:SerializedName("shortUrl")
    var shortUrl: String? = null

    @field:SerializedName("status")
    var status: Int? = null

    @field:SerializedName("tags")
    var tags: Array<String>? = null

    @field:SerializedName("updatedDate")
    var updatedDate: String? = null

    @field:SerializedName("uploadDate")
    var uploadDate: String? = null

    @field:SerializedName("vidUrl")
    var vidUrl: String? = null

    /**
     * Typed Any? so Gson accepts whatever JSON shape arrives here, giving maps, lists, strings or
     * doubles; callers must inspect the runtime type.
     */
    @field:SerializedName("videoUrls")
    var videoUrls: Any? = null

    @field:SerializedName("width")
    var width: Int? = null

//### GIF stuff...
    @field:SerializedName("thumbUrl")
    var thumbUrl: String = ""
    @field:SerializedName("animatedThumbUrl")
    var animatedThumbUrl: String = ""

    @field:SerializedName("videoViewCount")
    var videoViewCount: Int? = 0

    @field:SerializedName("averagePercentageWatched")
    var averagePercentageWatched: Int? = 0

    @field:SerializedName("useAnimatedGif")
    var useAnimatedGif: Boolean = true

    @field:SerializedName("trueThumbnailUrl")
    var trueThumbnailUrl: String = ""

    /**
     * Picks the first usable URL in priority order: trueThumbnailUrl if non-empty, otherwise the
     * animated or static thumbnail by useAnimatedGif. For example, with trueThumbnailUrl "",
     * useAnimatedGif true and animatedThumbUrl "", the empty animated URL falls back to thumbUrl.
     */
    fun getThumbnailUrl() : String {
        if (trueThumbnailUrl.length > 0) {
            return trueThumbnailUrl
        }
        return if (useAnimatedGif) {
            if (animatedThumbUrl.length == 0) thumbUrl
            else {
                animatedThumbUrl
            }
        } else {
            thumbUrl
        }
    }

    /**
     * True only when all three identifiers are null; setting any one of them makes the record
     * count as real.
     */
    fun isNull() : Boolean {
        return id == null && name == null && shortUrl == null
    }

    /**
     * Both the link and the title must be non-null, non-empty and not the literal text "null". The
     * !! is needed because mutable properties do not smart-cast after the null check.
     */
    fun isCTAEnabled() : Boolean {
        return (ctaLink != null && ctaLink!!.isNotEmpty() && ctaTitle != null && ctaTitle!!.isNotEmpty() &&
                ctaLink != "null" && ctaTitle != "null")
    }

//### Local queue and list state
    @Transient var queuedFile : File? = null
    /**
     * Unlike queuedFile, which is skipped by Gson as transient, this path and the flags below are
     * serialized under their field names.
     */
    var queuedFilePath : String = ""
    var queuedIsUploading : Boolean = false
    var queuedIsStreaming : Boolean = false
    var queuedUploadProgress : Int = 0
    var queuedCurrentVideoId : String = ""
    var queueLogVerified : Boolean = false
    var queueTimestamp : Long = 0
    var queueVideoTitle : String = ""
    var isSelected : Boolean = false
    var isAnimatingIndicator : Boolean = false
    var needsIndicatorAnimation : Boolean = false
    var wasInserted : Boolean = false
    var isQueued : Boolean = false
}
