/*
 * Process-wide record of the screen recorder's last file path and last state; reset returns both
 * to an empty path and READY.
 */
package com.lorrovio.prod.android.services

object ScreenRecorderManager {

    /**
     * These fields are public, so callers can also write them directly and skip the accessors
     * below.
     */
    var _lastUsedFilePath: String = ""
    var _lastState: ScreenRecorderServiceNotificationType = ScreenRecorderServiceNotificationType.READY

    var lastUsedFilePath: String
        get() = _lastUsedFilePath
        set(value) {
            _lastUsedFilePath = value
        }

    var lastState: ScreenRecorderServiceNotificationType
        get() = _lastState
        set(value) {
            _lastState = value
        }

    fun reset() {
        lastUsedFilePath = ""
        lastState = ScreenRecorderServiceNotificationType.READY
    }
}
