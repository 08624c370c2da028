/*
 * A NestedScrollView that, with isScrollable false, neither intercepts its children's touches nor
 * claims a gesture on ACTION_DOWN.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollview : NestedScrollView {

    var isScrollable = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // When not scrollable, ACTION_DOWN falls through to return false; every other event
            // goes to NestedScrollView.
            MotionEvent.ACTION_DOWN -> if (this.isScrollable)
                return super.onTouchEvent(ev)
            else -> return super.onTouchEvent(ev)
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)

    }
}
