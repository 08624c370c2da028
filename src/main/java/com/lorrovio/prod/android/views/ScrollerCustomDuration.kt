/*
 * Scales every explicitly timed scroll duration by a factor that is set after construction.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A Scroller whose scroll durations are multiplied by a factor, so a pager can slow its page
 * changes down.
 */
class ScrollerCustomDuration(context: Context, interpolator: Interpolator, flywheel: Boolean) :
    Scroller(context, interpolator, flywheel) {

    private var scrollFactor = 1.0

    fun setScrollDurationFactor(scrollFactor: Double) {
        this.scrollFactor = scrollFactor
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The new duration is the duration times the factor, truncated: 250 ms at 1.5 becomes 375,
        // and the default of 1.0 leaves it unchanged.
        super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
    }
}
