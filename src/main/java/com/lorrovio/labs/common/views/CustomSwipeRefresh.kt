/*
 * A SwipeRefreshLayout whose pull gesture is off by default. Because isScrollable starts false,
 * the layout declines to intercept its children's touches and rejects ACTION_DOWN until a caller
 * sets the flag to true.
 */
package com.lorrovio.labs.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

public class CustomSwipeRefresh : SwipeRefreshLayout {

    public var isScrollable: Boolean = false
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean
    {
        return when (ev.action) {
            // Only ACTION_DOWN is gated; if the layout does not accept it, the rest of the gesture
            // is not delivered here.
            MotionEvent.ACTION_DOWN -> return isScrollable && super.onTouchEvent(ev)
            else -> super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)
    }

    private fun init() {
    }
}
