/*
 * When the show animation completes, clears the fragment's fading flag and then hides the primer
 * after the fragment's delayTime.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.common.base.BaseObserver
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowAnimatedPreviewPrimerCallback(private val fragment: ShareFragment) : BaseObserver<Int>() {
    override fun onComplete() {
        fragment.animatedPreviewFading = false

        // Launched without a dispatcher, so the wait and hide call run on the default dispatcher
        // rather than the UI thread.
        GlobalScope.launch {
            delay(fragment.delayTime)
            fragment.hideAnimatedPreviewPrimer()
        }
    }
}
