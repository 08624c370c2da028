/*
 * Configures the Metrics library with device, OS and app details when the partner is constructed.
 * identify then tags it with the account's subscription and client ids, and metric sends dotted
 * metric names. Most values go through sanitize or sanitizeVersion before reaching Metrics. The
 * platform name, environment values and session id are passed as they are.
 */
package com.lorrovio.prod.android.analytics.partners

import android.os.Build
import com.lorrovio.labs.api.Metrics
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.utils.SecurityUtil
import com.lorrovio.prod.android.analytics.AnalyticsPartner
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.sanitize
import com.lorrovio.prod.android.base.sanitizeVersion
import com.lorrovio.prod.android.compound.CompoundAccount
import com.fullstory.instrumentation.InstrumentInjector

class MetroAnalyticsPartner : AnalyticsPartner() {
    init {
        this.setName("Metro")
        val device = Build.DEVICE
        val model = Build.MODEL
        val version = SecurityUtil.GetAndroidOS()

        // The first argument is true only when the app environment is DEV, checked by reference
        // equality.
        Metrics.setup(
            BaseController.getAppEnvironment() === Environment.DEV,
            "",
            "",
            version.sanitize(),
            device.sanitize(),
            model.sanitize(),
            "8.0.3".sanitizeVersion(),
            "lorrovio6".sanitize(),
            null)

        // Set session metrics
        Metrics.setDeviceModel(model.sanitize())
        Metrics.setOSName("android".sanitize())
        Metrics.setOSVersion(version.sanitize())
        Metrics.setOSArchitecture("32bit".sanitize())
        Metrics.setPlatformName("lorrovio")
        Metrics.setPlatformVersion(device.sanitize())
        Metrics.setPlatformArchitecture("32bit".sanitize())
        Metrics.setAppVersion("8.0.3".sanitizeVersion())
        Metrics.setAppEnvironment(BaseController.getAppEnvironment().value)
        Metrics.setAppIsDebug(BaseController.getAppEnvironment().value)
        Metrics.setSessionId(BaseController.sessionId)

    }

    override suspend fun identify() {
        val acct = CompoundAccount.getAccountDetails()

        // Set user metrics
        Metrics.setUserSubscriptionId(acct?.subscriptionId ?: "UNKNOWN_SUB_ID")
        Metrics.setUserClientId(acct?.clientId ?: "UNKNOWN_CLIENT_ID")
    }

    override suspend fun metric(category: String?, message: String) {
        var category: String? = category
        // A null category falls back to "app", e.g. "app.user.validated".
        if (category == null) {
            category = "app"
        }
        // For example, category "auth" and message "login" give "auth.login", and a null category
        // with the same message gives "app.login".
        val metric = java.lang.String.format("%s.%s", category, message)
        if (metric.isNotEmpty()) {
            // A failure in Metrics.send is logged under the LorroVio tag and swallowed, so a send
            // error does not escape metric.
            try {
                Metrics.send(metric)
            } catch (ex: Exception) {
                InstrumentInjector.log_e("LorroVio", ex.message ?: "Unknown error")
            }
        }
    }
}
