/*
 * Forwards analytics events to the single IAnalytics callback set by build; until build is called,
 * every log call does nothing.
 */
package com.lorrovio.labs.streamer

class Analytics {

    private var callback : IAnalytics? = null

    fun build(callback : IAnalytics) {
        this.callback = callback
    }

    fun log(event : String, analytics : AnalyticsEnum) {
        callback?.logAnalytics(event, analytics.value)
    }

    fun log(event : String, analytics : String) {
        callback?.logAnalytics(event, analytics)
    }
}
