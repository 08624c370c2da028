/*
 * Holds a trial status that Gson fills from the annotated JSON keys, with an optional nested
 * banner and dialog; errorMessage and errorCode have no annotation, so Gson matches them by field
 * name.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class TrialStatus : BaseObject() {

    @SerializedName("clientId") var clientId: String? = ""

    @SerializedName("isInTrial") var isInTrial: Boolean? = false

    @SerializedName("isPVP") var isPVP: Boolean? = false

    @SerializedName("daysLeftInTrial") var daysLeftInTrial: Int? = 0

    @SerializedName("banner") var banner: TrialStatusBanner? = null

    @SerializedName("dialog") var dialog: TrialStatusDialog? = null

    var errorMessage: String? = null

    var errorCode: Long = 0
}
