/*
 * Each subclass gets its theme before super.onCreate, which is the point where setTheme must run
 * to affect the inflated views. Keyboard tracking is opt-in: a subclass calls
 * setupKeyboardVisibility once its content view exists, and onDestroy removes the listener.
 * Overrides of onKeyboardVisibilityChanged must call super, because that is where keyboardVisible
 * is stored.
 */
package com.lorrovio.prod.android.base

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.lorrovio.labs.api.Video
import com.lorrovio.prod.android.managers.ThemeManager
import io.reactivex.Observer

/**
 * Base of the app's activities: applies the build's theme, keeps the orientation and soft keyboard
 * state, and declares the hooks fragments call on their host through BaseFragment.handler. The
 * hooks do nothing here; MainActivity overrides them.
 */
open class BaseActivity : AppCompatActivity() {

    /** Set by the activity from R.bool.is_landscape; also readable as isLandscape() and getIsLandscape(). */
    @get:JvmName("getLandscapeState")
    var isLandscape: Boolean = false

    private var keyboardVisible = false
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeManager.getStyle())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The listener is removed from the same content view it was added to, so it stops firing
        // once the activity is destroyed.
        keyboardListener?.let { findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
        super.onDestroy()
    }

    fun isLandscape(): Boolean = isLandscape

    fun getIsLandscape(): Boolean = isLandscape

    fun isKeyboardVisible(): Boolean = keyboardVisible

    open fun onKeyboardVisibilityChanged(visible: Boolean) {
        keyboardVisible = visible
    }

    /**
     * Watches the content view's layout: when the visible frame is shorter than the root view by
     * more than 15% of its height the keyboard counts as shown. onKeyboardVisibilityChanged runs on
     * each change only, and a second call keeps the first listener.
     */
    protected open fun setupKeyboardVisibility() {
        val content = findViewById<View>(android.R.id.content) ?: return
        if (keyboardListener != null) return
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            content.getWindowVisibleDisplayFrame(frame)
            val rootHeight = content.rootView.height
            // Example: a root height of 2000 and a visible bottom of 1600 leave 400 hidden, which
            // is above the 300 threshold, so the keyboard counts as shown. A bottom of 1800 leaves
            // 200, which counts as hidden.
            val visible = rootHeight > 0 && (rootHeight - frame.bottom) > rootHeight * 0.15f
            // Comparing with keyboardVisible keeps repeated layout passes from calling the hook
            // again with the same value.
            if (visible != keyboardVisible) onKeyboardVisibilityChanged(visible)
        }
        keyboardListener = listener
        content.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    // region hooks for the fragments

    open fun onNavigationStateChanged(state: ENavigationState) {}

    open fun notifyCameraStateObserverStarted() {}

    /**
     * No review is asked for here, so the observer completes at once.
     */
    open fun handleGoogleReviewRequest(observer: Observer<Boolean>? = null) {
        // Only completion is sent, never a value, so a caller waiting for onNext gets none.
        observer?.onComplete()
    }

    open fun logout() {}

    open fun handleSubscriptions(showFullSubscription: Boolean? = null) {
        // showFullSubscription is ignored here, and the subscriptions screen always opens.
        BaseApplication.launchSubscriptions(this)
    }

    open fun onVideoTapped(video: Video?, view: View?) {}

    open fun handleDeletionMode(active: Boolean) {}

    open fun handleOnboardingMode(active: Boolean) {}

    open fun launchVideoStats(videoId: String?, isFromShareScreen: Boolean?) {}

    open fun launchVideoChooser() {}

    open fun launchThumbnailRationale(video: Video?) {}

    open fun handleWaysToUseVideo() {}

    // endregion
}
