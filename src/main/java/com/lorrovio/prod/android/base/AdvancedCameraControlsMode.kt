/*
 * Lists the display modes of the advanced camera controls.
 */
package com.lorrovio.prod.android.base

enum class AdvancedCameraControlsMode { Ready, Recording, Paused, Hidden }
