/*
 * Describes one recorded view of a video, with viewer, time, watch percentage, like flag and
 * comments, as Gson reads each element of VideoTracking.views.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoTrackingView : BaseObject() {

    @Expose
    @SerializedName("id")
    var id: String? = ""

    @Expose
    @SerializedName("useragent")
    var useragent: String? = ""

    @Expose
    @SerializedName("dateAccessed")
    var dateAccessed: String? = ""

    /**
     * An absent key leaves "Someone", but an explicit JSON null replaces it with null.
     */
    @Expose
    @SerializedName("contactEmail")
    var contactEmail: String? = "Someone"

    @Expose
    @SerializedName("heatmap")
    var heatmap: String? = ""

    @Expose
    @SerializedName("percentWatched")
    var percentWatched: Int? = 0

    @Expose
    @SerializedName("like")
    var like: Boolean? = false

    @Expose
    @SerializedName("comments")
    var comments: Array<VideoTrackingViewComment>? = null



}
