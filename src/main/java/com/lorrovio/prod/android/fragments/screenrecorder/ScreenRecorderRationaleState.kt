/*
 * Lists the two states of the screen recording rationale, CLOSE and RECORD.
 */
package com.lorrovio.prod.android.fragments.screenrecorder

enum class ScreenRecorderRationaleState {
    CLOSE,
    RECORD
}
