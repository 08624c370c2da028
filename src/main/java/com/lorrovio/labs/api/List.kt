/*
 * Gson fills id, name, contactCount and isSuppressionList; because isSuppressionList is a nullable
 * Boolean, an absent key gives null rather than false.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

/**
 * A contact list; contactCount arrives as text.
 */
class List : BaseObject() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("contactCount")
    var contactCount: String? = null

    @SerializedName("isSuppressionList")
    var isSuppressionList: Boolean? = null
}
