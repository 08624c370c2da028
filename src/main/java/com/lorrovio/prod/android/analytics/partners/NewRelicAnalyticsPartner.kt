/*
 * Starts the New Relic agent at construction with logging, crash reporting, SSL and a fixed app
 * version. It then forwards the user id, metrics and custom events to it.
 */
package com.lorrovio.prod.android.analytics.partners

import com.lorrovio.prod.android.analytics.AnalyticsPartner
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.compound.CompoundAccount
import com.newrelic.agent.android.NewRelic

class NewRelicAnalyticsPartner : AnalyticsPartner() {
    init {
        this.setName("NewRelic")
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN")
            .withLoggingEnabled(true)
            .withCrashReportingEnabled(true)
            .withApplicationVersion("8.0.3")
            .withLogLevel(6)
            .usingSsl(true)
            .start(BaseApplication.getContext());
    }

    override suspend fun identify() {
        NewRelic.setUserId(CompoundAccount.userId)
    }

    override suspend fun metric(category: String?, message: String) {
        if (this.getName().isEmpty()) {
            return
        }
        // The partner's own name is the metric name and the category is the metric category, or
        // newrelic_android when the category is null. The message is not sent.
        NewRelic.recordMetric(this.getName(), category ?: "newrelic_android")
    }

    override suspend fun event(name: String, properties: Map<String, Any?>?) {
        // Events with an empty name are dropped before they reach the agent.
        if (name.isEmpty()) {
            return
        }
        NewRelic.recordCustomEvent(name, properties)
    }
}
