/*
 * Suspend analytics hooks whose default bodies do nothing, so a partner overrides only the calls
 * it needs.
 */
package com.lorrovio.prod.android.analytics

interface IAnalyticsPartner {
    suspend fun identify() {}
    suspend fun feature(name: String) {}
    suspend fun event(name: String, properties: Map<String, Any?>? = null) {}
    suspend fun metric(category: String? = null, message: String) {}
    suspend fun log(message: String) {}
}
