/*
 * Starts a Pendo session for the current account on identify and forwards tracked events to Pendo.
 */
package com.lorrovio.prod.android.analytics.partners

import com.lorrovio.prod.android.analytics.AnalyticsPartner
import com.lorrovio.prod.android.compound.CompoundAccount
import sdk.pendo.io.Pendo

class PendoAnalyticsPartner : AnalyticsPartner() {
    init {
        this.setName("Pendo")
    }

    override suspend fun identify() {
        val acct = CompoundAccount.getAccountDetails()

        // The visitor id comes from clientId and the account id from userId. Each falls back to
        // its own bracketed UNKNOWN marker.
        val pendoVisitorId = acct?.clientId ?: "<UNKNOWN_VISITORID>"
        val pendoAccountId = acct?.userId ?: "<UNKNOWN_ACCOUNTID>"
        val pendoMetadata: MutableMap<String, Any> = HashMap()
        pendoMetadata["email"] = acct?.username ?: "<UNKNOWN_EMAIL>"
        pendoMetadata["displayName"] = "${acct?.firstName} ${acct?.lastName}"
        pendoMetadata["user_id"] = pendoAccountId
        pendoMetadata["id"] = pendoVisitorId


        // The same metadata map is passed as both the visitor and the account data.
        Pendo.startSession(
            pendoVisitorId,
            null,
            pendoMetadata,
            pendoMetadata)

    }

    override suspend fun event(name: String, properties: Map<String, Any?>?) {
        Pendo.track(name, properties)
    }

}
