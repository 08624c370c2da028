/*
 * Caps the measured height of a NestedScrollView. setMaxHeight stores a pixel limit that onMeasure
 * applies, and resetMaxHeight removes it. Neither setter requests a layout, so a change takes
 * effect only at the next measure pass.
 */
package com.lorrovio.labs.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class CustomScrollView : NestedScrollView {


    private var maxHeight = 0
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // A positive cap replaces the parent's spec with AT_MOST, so with maxHeight 400 the
        // content measures at most 400 px, even if the parent offered more. Zero or a negative
        // value keeps the parent's spec.
        heightMeasureSpec = if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setMaxHeight(max: Int) {
        maxHeight = max
    }

    fun resetMaxHeight() {
        maxHeight = 0
    }

    private fun init() {
    }
}
