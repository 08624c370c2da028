/*
 * When the hide animation completes, clears the fragment's fading flag and marks the animated
 * preview primer as not showing in its binding.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.common.base.BaseObserver

class HideAnimatedPreviewPrimerCallback(private val fragment: ShareFragment) : BaseObserver<Int>() {
    override fun onComplete() {
        fragment.animatedPreviewFading = false
        fragment.binding?.showingAnimatedPreviewPrimer = false
    }
}
