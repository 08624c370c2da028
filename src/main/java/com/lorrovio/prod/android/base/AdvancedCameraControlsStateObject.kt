/*
 * Pairs a camera control action with an optional AdvancedCameraControls instance, which is null by
 * default.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.prod.android.views.AdvancedCameraControls

data class AdvancedCameraControlsStateObject (val state:AdvancedCameraControlsState, val instance: AdvancedCameraControls? = null)
