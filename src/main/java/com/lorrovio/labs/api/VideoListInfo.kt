/*
 * Gson model of one page of a video list: the page count and its Video items, with local error
 * fields.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName
import kotlin.collections.List

class VideoListInfo : BaseObject() {

    @SerializedName("totalPages")
    var totalPages: Int? = null

    @SerializedName("items")
    var items: List<Video>? = null

    var errorCode: Long = 0;
    var errorMessage: String? = null;

}
