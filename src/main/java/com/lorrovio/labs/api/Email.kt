/*
 * A Gson-mapped email record whose wire names match the property names, plus local error fields
 * and an ordering by numeric id.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class Email : BaseObject() {
    @SerializedName("created")
    var created: String? = null
    @SerializedName("composer")
    var composer: Int = 0
    @SerializedName("description")
    var description: String? = null
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("subject")
    var subject: String? = null
    @SerializedName("thumbUrl")
    var thumbUrl: String? = null
    @SerializedName("shortUrl")
    var shortUrl: String? = null
    @SerializedName("createdFormatted")
    var createdFormatted: String? = null

    var errorCode: Long = 0
    var errorMessage: String? = null

    /**
     * Compares ids as integers, so "9" sorts before "10". Both ids must parse as Int, or
     * `NumberFormatException` is thrown.
     */
    operator fun compareTo(o: Email): Int {
        return if (Integer.parseInt(this.id ?: "") < Integer.parseInt(o.id ?: ""))
            -1
        else if (Integer.parseInt(this.id ?: "") > Integer.parseInt(o.id ?: ""))
            1
        else
            0
    }
}
