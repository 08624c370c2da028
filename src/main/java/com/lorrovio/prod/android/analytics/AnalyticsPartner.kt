/*
 * Holds a partner's name and an on/off flag that starts disabled; enable and disable switch it,
 * and isEnabled reads it.
 */
package com.lorrovio.prod.android.analytics

abstract class AnalyticsPartner: IAnalyticsPartner {
    private var name = ""
    private var enabled: Boolean = false

    fun getName() = name

    fun setName(value: String) {
        name = value
    }

    fun isEnabled() : Boolean {
        return enabled
    }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }
}
