/*
 * Six nullable strings that Gson fills from the matching keys. rank is text rather than a number,
 * so ranks compared as strings put "10" before "9".
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

/**
 * A snippet as the snippet service stores it: the fields its add and edit forms send.
 */
class Snippet : BaseObject() {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("template")
    var template: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("rank")
    var rank: String? = null

    @SerializedName("tags")
    var tags: String? = null
}
