/*
 * Holds the dialog part of a trial status: icon, header, content and one button, all plain strings
 * that Gson fills from the annotated keys and leaves empty when missing.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class TrialStatusDialog : BaseObject() {

    @SerializedName("icon") var icon: String? = ""

    @SerializedName("header") var header: String? = ""

    @SerializedName("content") var content: String? = ""

    @SerializedName("buttonText") var buttonText: String? = ""

    @SerializedName("buttonColor") var buttonColor: String? = ""

    @SerializedName("buttonUrl") var buttonUrl: String? = ""
}
