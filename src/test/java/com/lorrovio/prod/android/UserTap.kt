/*
 * Delivers a synthetic tap through the real touch dispatch and reports which view received it.
 * tapAsUser builds the DOWN and UP pair, touchTarget reads the framework's private touch-target
 * chain between the two, and idName labels views in failure messages.
 */
package com.lorrovio.prod.android

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Taps a view as a finger would: a DOWN and an UP at the centre of what shows of it, dispatched from its
 * window's root, so whichever view a user would hit there takes the tap (the click itself runs when the
 * main looper next runs). Returns the innermost view that took the touch, or null when none did.
 */
fun tapAsUser(view: View): View? {
    // Both checks fail fast with the view's name, so a hidden or zero-sized view is never tapped
    // silently.
    check(view.isShown && view.width > 0 && view.height > 0) {
        "${idName(view)} shows nothing to tap (${view.width}x${view.height}, shown ${view.isShown})"
    }
    // The centre of what shows of it in the window, rotated or scrolled as it is drawn.
    val shown = Rect()
    check(view.getGlobalVisibleRect(shown)) { "${idName(view)} lies outside the window" }
    val x = shown.exactCenterX()
    val y = shown.exactCenterY()
    val root = view.rootView
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    // The target is read between DOWN and UP, because handling the UP clears a ViewGroup's touch
    // targets.
    val taker = touchTarget(root)
    // The UP is stamped 50 ms after the DOWN, which keeps the pair a short tap.
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    return taker
}

/** The view that took the current touch: the chain of first touch targets followed down from the root. */
private fun touchTarget(root: View): View? {
    var view: View? = root
    while (view is ViewGroup) {
        // A group with no first touch target handled the touch itself; when that group is the
        // root, nothing took it.
        val target = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }.get(view)
            ?: return if (view === root) null else view
        view = target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View
    }
    return view
}

/**
 * A view without an id is labelled by its class name, and an id with no resource name by its raw
 * number.
 */
fun idName(view: View): String =
    if (view.id == View.NO_ID) view.javaClass.simpleName
    else try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "#${view.id}" }
