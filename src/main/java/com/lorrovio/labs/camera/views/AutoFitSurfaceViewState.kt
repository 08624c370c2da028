package com.lorrovio.labs.camera.views

/**
 * Surface lifecycle stages that AutoFitSurfaceView reports in each AutoFitSurfaceViewEvent.
 */
enum class AutoFitSurfaceViewState {
    Created,
    Changed,
    Destroyed
}
