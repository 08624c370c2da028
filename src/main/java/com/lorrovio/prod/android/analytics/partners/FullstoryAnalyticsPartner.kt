/*
 * Registers the signed-in account with the FullStory SDK and passes events and log messages to it.
 * identify reads the account details once. It identifies the session by user id, then attaches the
 * user, client, subscription, email and name fields as user variables.
 */
package com.lorrovio.prod.android.analytics.partners

import com.lorrovio.prod.android.analytics.AnalyticsPartner
import com.lorrovio.prod.android.compound.CompoundAccount
import com.fullstory.FS

class FullstoryAnalyticsPartner : AnalyticsPartner() {
    init {
        this.setName("Fullstory")
    }

    override suspend fun identify() {

        val acct = CompoundAccount.getAccountDetails()

        // A missing account or user id falls back to the empty string, so FS.identify always gets
        // a non-null id.
        val compoundAccountId = acct?.userId ?: ""
        FS.identify(compoundAccountId)
        val userVars = mutableMapOf<String, String>()
        userVars["user_id"] = acct?.userId ?: ""
        userVars["client_id"] = acct?.clientId ?: ""
        userVars["subscription_id"] = acct?.subscriptionId ?: ""
        userVars["email"] = acct?.username ?: ""
        userVars["displayName"] = "${acct?.firstName} ${acct?.lastName}"
        FS.setUserVars(userVars)
    }

    override suspend fun event(name: String, properties: Map<String, Any?>?) {
        FS.event(name, properties)
    }

    override suspend fun log(message: String) {
        FS.log(FS.LogLevel.LOG, message)
    }
}
