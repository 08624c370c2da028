/*
 * Holds the banner part of a trial status as plain strings filled by Gson from the annotated keys,
 * each left empty when the key is absent.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class TrialStatusBanner : BaseObject() {

    @SerializedName("buttonText") var buttonText: String? = ""

    @SerializedName("buttonColor") var buttonColor: String? = ""

    @SerializedName("buttonUrl") var buttonUrl: String? = ""

    @SerializedName("backgroundColor") var backgroundColor: String? = ""
}
