/*
 * Data-binding adapter for layout_height. The float is truncated toward zero, so 47.9 becomes 47,
 * and the params are then set back on the view.
 */
package com.lorrovio.prod.android.base

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Sets the view's height in pixels, as the binding implementations pass a dimension read with
 * getDimension.
 */
@BindingAdapter("layout_height")
fun setLayoutHeight(view: View, height: Float) {
    val layoutParams = view.layoutParams
    layoutParams.height = height.toInt()
    view.layoutParams = layoutParams
}
