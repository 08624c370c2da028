/*
 * Holds one account record that Gson fills from JSON. The SerializedName annotations map the JSON
 * keys userName, hasMobileInboxAccess and accountStatus onto these properties. Each field has an
 * initializer, so a key that is absent leaves it null, false, zero or "unknown".
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

/**
 * LorroVio account details
 */
@Suppress("MemberVisibilityCanBePrivate")
class AccountDetails : BaseObject() {
    var firstName: String? = null
    var lastName: String? = null

    @SerializedName("userName")
    var username: String? = null
    var userId: String? = null
    var clientId: String? = null
    var apiKey: String? = null
    var jwt: String? = null
    var hasMobileAccess = false
    var isValid = false
    var purchaseAllowed = false
    var inTrial = false
    var errorCode: Long = 0
    var errorMessage: String? = null

    var hasBeenSet = false
    var rawJson: String? = null

    @SerializedName("hasMobileInboxAccess")
    var hasInboxAccess = false

    @SerializedName("accountStatus")
    var accountStatus: String? = null

    var subscriptionStatus: Status? = null

    /**
     * Gson matches each constant by its SerializedName string, not by the constant's name. The
     * code number is never read or written by Gson. A string that matches no constant gives a null
     * subscriptionStatus.
     */
    enum class Status(val code: Int) {
        @SerializedName("ACTIVE")
        ACTIVE(0),

        @SerializedName("CLOSED")
        CLOSED(1),

        @SerializedName("EXPIRED")
        EXPIRED(2),

        @SerializedName("SUSPENDED")
        SUSPENDED(3),

        @SerializedName("PAUSED")
        PAUSED(4),

        /**
         * Only the exact string given in this annotation deserializes to TRIAL_EXPIRED.
         */
        @SerializedName("TRIAL_EXPIED")
        TRIAL_EXPIRED(5)
    }

    /**
     * The class has a no-argument constructor, so Gson runs this initializer. A response without
     * subscriptionId therefore keeps "unknown".
     */
    @SerializedName("subscriptionId")
    var subscriptionId = "unknown"
}
