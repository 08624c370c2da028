/*
 * Screen recorder states, each with a numeric code and the message shown to the user.
 */
package com.lorrovio.prod.android.services

/**
 * Codes run from -1 to 5, so each code is its ordinal minus one. For example, READY is ordinal 1
 * and code 0.
 */
enum class ScreenRecorderServiceNotificationType(val code: Int, val message: String) {
    LOADING(-1, "Loading..."),
    READY(0, "All set! Use the onscreen controls to start your recording"),
    RECORDING(1, "Recording screen..."),
    PAUSED(2, "Recording paused. Use the onscreen controls to continue or stop your recording"),
    SAVING(3, "Saving local copy..."),
    ERROR(4, "There was an error recording your screen. Please use the buttons below to restart or cancel"),
    COMPLETE(5, "Recording complete! Tap here to start your upload");
}
