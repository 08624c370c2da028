/*
 * Holds account feature flags filled by Gson from upper-case JSON keys; a flag missing from the
 * payload keeps its false default.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class AccountConfig : BaseObject() {

    /**
     * Has no annotation, so Gson binds it only to a key named rawJson.
     */
    var rawJson: String? = null

    @SerializedName("REACTIONS_ENABLED")
    var reactionsEnabled: Boolean? = false

    @SerializedName("UPLOAD_ENABLED")
    var uploadEnabled: Boolean? = false

    @SerializedName("SCREEN_RECORDER_ENABLED")
    var screenRecorderEnabled: Boolean? = false

    @SerializedName("MOBILE_ENABLED")
    var mobileEnabled: Boolean? = false

    @SerializedName("MOBILE_ACCESS")
    var mobileAccess: Boolean? = false

}
