/*
 * Callback that receives each event name and its analytics string from Analytics.log.
 */
package com.lorrovio.labs.streamer

interface IAnalytics {
    fun logAnalytics(event : String, analytics: String)
}
