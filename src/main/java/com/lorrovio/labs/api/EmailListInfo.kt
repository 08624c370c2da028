/*
 * A Gson-mapped page of emails, holding the server's total page count and that page's items.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName
import kotlin.collections.List

class EmailListInfo : BaseObject() {
    @SerializedName("totalPages")
    var totalPages: Int? = null

    @SerializedName("items")
    var items: List<Email>? = null

    var errorCode: Long = 0
    var errorMessage: String? = null
}
