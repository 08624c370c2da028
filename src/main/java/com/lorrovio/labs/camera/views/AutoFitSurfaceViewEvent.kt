package com.lorrovio.labs.camera.views

import android.view.SurfaceHolder
import com.lorrovio.labs.camera.Vector3

/**
 * Bundles a surface state, its holder and an optional Vector3, which is null for Destroyed events.
 */
class AutoFitSurfaceViewEvent(val state:AutoFitSurfaceViewState, val surfaceHolder: SurfaceHolder, val vector:Vector3? = null){

}
