/*
 * Data binding adapters that set a view's end margin, top margin, height and rotation from layout
 * attributes. A layout value changes only when the view's params are RelativeLayout or
 * LinearLayout params, and other param types are left as they were. Top margin and rotation may be
 * given as dimension resource ids, which intFromResOrSelf turns into pixels, while end margin and
 * height are used raw.
 */
package com.lorrovio.prod.android.bindingAdapters

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.BindingAdapter
import com.lorrovio.prod.android.base.BaseApplication

@BindingAdapter("android:layout_marginEnd")
fun setMarginEnd( view: View, marginEnd: Int ) {
    var layoutParams = view.layoutParams
    when(layoutParams) {
        is RelativeLayout.LayoutParams -> {
            layoutParams.marginEnd = marginEnd
        }
        is LinearLayout.LayoutParams -> {
            layoutParams.marginEnd = marginEnd
        }
    }
    // Assigning the params back makes the view request a new layout, so the change is drawn.
    view.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginTop")
fun setMarginTop( view: View, margin: Int ) {
    var layoutParams = view.layoutParams
    val realMargin = margin.intFromResOrSelf()
    when(layoutParams) {
        is RelativeLayout.LayoutParams -> {
            layoutParams.topMargin = realMargin
        }
        is LinearLayout.LayoutParams -> {
            layoutParams.topMargin = realMargin
        }
    }
    view.layoutParams = layoutParams
}

@BindingAdapter("android:layout_height")
fun setHeight( view: View, height: Int ) {
    var layoutParams = view.layoutParams
    when(layoutParams) {
        is RelativeLayout.LayoutParams -> {
            layoutParams.height = height
        }
        is LinearLayout.LayoutParams -> {
            layoutParams.height = height
        }
    }
    view.layoutParams = layoutParams
}

@BindingAdapter("android:rotation")
fun setRotation( view: View, rotation: Int ) {
    // A plain angle such as 90 is not a dimension resource, so the lookup throws and 90 is used
    // unchanged.
    val realRotation = rotation.intFromResOrSelf()
    view.rotation = realRotation.toFloat()
}


// Treats the value as a dimension resource id if it resolves, otherwise returns it unchanged
fun Int.intFromResOrSelf(): Int {
    // Needs BaseApplication.context to be set before any adapter runs.
    val resources =  BaseApplication.context.resources
    return try {
        resources.getDimensionPixelSize(this)
    } catch (exception: Exception) {
        this
    }
}
