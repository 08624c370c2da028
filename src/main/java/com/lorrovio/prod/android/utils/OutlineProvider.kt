/*
 * Gives a view a rounded-rectangle outline with the control corner radius, shifted by the
 * OutlineType offsets and drawn with the configured alpha.
 */
package com.lorrovio.prod.android.utils

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.lorrovio.prod.android.R

/**
 * Rounded-rect outline shifted by the offsets of the given [OutlineType].
 */
class OutlineProvider(private val context: Context, private val type: OutlineType, private val alpha: Float? = 1.0f): ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // Starts at the view size plus 100 px. copyBounds overwrites this with the background
        // bounds when a background exists. For example, a 200x80 view with no background and type
        // Deep gives the rect (0,30)-(300,210).
        val r = Rect(0, 0, (view?.width?:0) + 100, (view?.height?:0) + 100)
        view?.background?.copyBounds(r)
        r.offset(type.xShift, type.yShift)
        val radius: Float = context.resources.getDimensionPixelSize(R.dimen.control_corner_material).toFloat()
        outline?.setRoundRect(r,radius)
        // A null alpha falls back to fully opaque.
        outline?.setAlpha(alpha ?: 1.0f)
    }
}
