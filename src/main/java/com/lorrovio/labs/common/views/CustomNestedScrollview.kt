/*
 * Lets scrolling be switched off through isScrollable; when false, the view refuses to intercept
 * its children's touches and rejects ACTION_DOWN, so it never starts its own drag.
 */
package com.lorrovio.labs.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

public class CustomNestedScrollview : NestedScrollView {

    public var isScrollable = true
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            // Only the down event is gated, because once a view declines ACTION_DOWN it does not
            // receive the rest of that gesture.
            MotionEvent.ACTION_DOWN -> return isScrollable && super.onTouchEvent(ev)
            else -> super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)
    }
}
