/*
 * Holds a provider lookup result: Gson fills imap, mailboxes, provider and smtp from the annotated
 * JSON keys, while Provider sets responseCode and responseMessage from the HTTP response.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * ProviderDetails
 */
class ProviderDetails : BaseObject() {

    @SerializedName("imap")
    var imap: ProviderMailObject? = null

    @SerializedName("mailboxes")
    var mailboxes: JSONObject? = null

    @SerializedName("provider")
    var provider: String? = null

    @SerializedName("smtp")
    var smtp: ProviderMailObject? = null

    var responseMessage: String = ""

    var responseCode: Int = 0

}
