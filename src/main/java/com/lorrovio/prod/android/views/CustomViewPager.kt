/*
 * A ViewPager whose private scroller is replaced by reflection at construction, so the speed of
 * page-change animation can later be tuned through setScrollDurationFactor.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var mScroller: ScrollerCustomDuration? = null

    init {
        postInitViewPager()
    }

    /**
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    private fun postInitViewPager() {
        try {
            val scroller =
                ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            val interpolator =
                ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolator.isAccessible = true

            // The new scroller is built with ViewPager's own interpolator, read with a null
            // receiver because that field is static.
            mScroller = ScrollerCustomDuration(
                context,
                interpolator.get(null) as Interpolator, true
            )
            scroller.set(this, mScroller)
        } catch (e: Exception) {
        }
    }
    /**
     * Has no effect when reflection failed before mScroller was assigned, since the call is
     * null-safe.
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        mScroller?.setScrollDurationFactor(scrollFactor)
    }
}
