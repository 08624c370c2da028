/*
 * Both name and thumbnailUrl default to an empty string rather than null, but since they are
 * nullable, a JSON null from Gson still sets them to null.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoTrackingDetails : BaseObject() {

    @Expose
    @SerializedName("name")
    var name: String? = ""

    @Expose
    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = ""
}
