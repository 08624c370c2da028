/*
 * Gives each camera control two rule sets. The enum entry's list holds the placement rules to
 * strip, and a companion function maps a Surface rotation to the rules to add. Each entry gets its
 * own fresh list with the same eight rules. In every mapping, the else branch covers ROTATION_0,
 * ROTATION_180 and any other value.
 */
package com.lorrovio.prod.android.base

import android.view.Surface
import android.widget.RelativeLayout

/**
 * RelativeLayout rules for the camera controls. Each entry lists the rules a control drops before
 * the rules for the current display rotation are added, so rules of the last rotation don't stay.
 */
enum class UIOrientationRules(private val rules: List<Int>) {
    AdvancedBottomRemoveList(allPlacementRules()),
    AdvancedPauseRemoveList(allPlacementRules()),
    AdvancedTimeRemoveList(allPlacementRules()),
    AdvancedSwitchRemoveList(allPlacementRules()),
    SimpleRecordButtonRemoveList(allPlacementRules()),
    SimpleFlipButtonRemoveList(allPlacementRules());

    fun getList(): List<Int> = rules

    companion object {
        /**
         * The bar sits at the device's bottom edge: the screen bottom in portrait, the screen end at
         * ROTATION_90 and the screen start at ROTATION_270.
         */
        fun advancedBottomRulesFromRotation(rotation: Int): List<Int> = when (rotation) {
            // ROTATION_180 falls to else and gets ALIGN_PARENT_BOTTOM, the same as portrait.
            Surface.ROTATION_90 -> listOf(RelativeLayout.ALIGN_PARENT_END)
            Surface.ROTATION_270 -> listOf(RelativeLayout.ALIGN_PARENT_START)
            else -> listOf(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        fun advancedPauseButtonRulesFromRotation(rotation: Int): List<Int> = when (rotation) {
            // Both landscape rotations give the same result: bottom edge, centred horizontally.
            // Other rotations put the button at the start edge, centred vertically.
            Surface.ROTATION_90, Surface.ROTATION_270 -> listOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
            else -> listOf(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.CENTER_VERTICAL)
        }

        fun advancedSwitchButtonRulesFromRotation(rotation: Int): List<Int> = when (rotation) {
            // In landscape the switch sits at the bottom: on the end side at ROTATION_90 and on
            // the start side at ROTATION_270.
            Surface.ROTATION_90 -> listOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_END)
            Surface.ROTATION_270 -> listOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_START)
            else -> listOf(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.CENTER_VERTICAL)
        }

        fun advancedTimeUIRulesFromRotation(rotation: Int): List<Int> = when (rotation) {
            // Only ROTATION_90 moves the time display to top start; ROTATION_270 and the else
            // branch both give top end.
            Surface.ROTATION_90 -> listOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_START)
            Surface.ROTATION_270 -> listOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_END)
            else -> listOf(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_END)
        }

        fun simpleRecordButtonRulesFromRotation(rotation: Int): List<Int> = when (rotation) {
            // Like the advanced bar: end edge at ROTATION_90, start edge at ROTATION_270, centred
            // vertically in both.
            Surface.ROTATION_90 -> listOf(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.CENTER_VERTICAL)
            Surface.ROTATION_270 -> listOf(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.CENTER_VERTICAL)
            else -> listOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
        }

        fun simpleFlipButtonRulesFromRotation(rotation: Int): List<Int> = when (rotation) {
            // The two landscape rotations use opposite corners: top end at ROTATION_90 and bottom
            // start at ROTATION_270.
            Surface.ROTATION_90 -> listOf(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.ALIGN_PARENT_TOP)
            Surface.ROTATION_270 -> listOf(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_BOTTOM)
            else -> listOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_END)
        }
    }
}

/**
 * Lists both the absolute LEFT/RIGHT rules and the relative START/END rules, so a removal clears
 * either form, although the mappings only add START/END.
 */
private fun allPlacementRules() = listOf(
    RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_BOTTOM,
    RelativeLayout.ALIGN_PARENT_START, RelativeLayout.ALIGN_PARENT_END,
    RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT,
    RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_VERTICAL
)
