/*
 * The comment and its interactionTimestamp are both kept as text, starting empty; a JSON null from
 * Gson still stores null.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VideoTrackingViewComment : BaseObject() {

    @Expose
    @SerializedName("comment")
    var comment: String? = ""

    @Expose
    @SerializedName("interactionTimestamp")
    var interactionTimestamp: String? = ""
}
