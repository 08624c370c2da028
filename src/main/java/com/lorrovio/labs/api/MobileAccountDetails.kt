/*
 * Gson-mapped holder for mobile account data, with four nested sections bound by SerializedName
 * keys and each left null when its key is absent.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

/**
 * Account details for mobile support.
 */
class MobileAccountDetails: BaseObject() {

    @SerializedName("details")
    var details: AccountDetails? = null

    @SerializedName("video")
    var video: VideoPageSettings? = null

    @SerializedName("config")
    var config: AccountConfig? = null

    @SerializedName("trialStatus")
    var trialStatus: TrialStatus? = null

    /**
     * Without SerializedName, Gson binds this field by its own name.
     */
    var rawJson: String? = null

}
