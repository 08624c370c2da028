/*
 * Holds a video's view statistics as Gson reads them: totals, per-day, per-device and share counts
 * in string-keyed maps, and one VideoTrackingView per view. Counts default to -1 and collections
 * to empty, which stay when a key is absent, while an explicit JSON null makes the field null.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoTracking : BaseObject() {

    @Expose
    @SerializedName("details")
    var details: VideoTrackingDetails? = VideoTrackingDetails()

    @Expose
    @SerializedName("totalViews")
    var totalViews: Int? = -1

    @Expose
    @SerializedName("totalHeatmaps")
    var totalHeatmaps: Int? = -1

    @Expose
    @SerializedName("latestViewDate")
    var latestViewDate: String? = ""

    @Expose
    @SerializedName("last24HoursViews")
    var last24HoursViews: Int? = -1

    @Expose
    @SerializedName("shares")
    var shares: Map<String, Int>? = mapOf()

    @Expose
    @SerializedName("viewsByDevice")
    var viewsByDevice: Map<String, Int>? = mapOf()

    @Expose
    @SerializedName("views")
    var views: Array<VideoTrackingView>? = arrayOf()

    @Expose
    @SerializedName("viewsByDay")
    var viewsByDay: Map<String, Int>? = mapOf()

    var errorCode: Long = 0

    var errorMessage: String? = null


}
