/*
 * Defines the two pages of the screen recording rationale. Each page carries a numeric id, the
 * title and description text shown on it, and a drawable resource for its image.
 */
package com.lorrovio.prod.android.fragments.screenrecorder

import androidx.annotation.DrawableRes
import com.lorrovio.prod.android.R

/**
 * Each id equals its entry's ordinal: START is 0 and STOP is 1.
 */
enum class ScreenRecorderRationalePageType (
    val id: Int,
    val title: String,
    val description: String,
    @DrawableRes val imageResource: Int
) {
    START(
        id = 0,
        title = "Screen Recording",
        description = "Tap the record button below, then toggle on the mic to record your voice and the ‘show touches’ toggle.",
        imageResource = R.drawable.screen_recorder_rationale_image_start
    ),
    STOP(
        id = 1,
        title = "Stop Recording",
        description = "The red button indicates you are recording. Tap it to access the toolbar and stop your recording.",
        imageResource = R.drawable.screen_recorder_rationale_image_stop
    ),
}
