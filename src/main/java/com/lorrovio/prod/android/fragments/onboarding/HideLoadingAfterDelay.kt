/*
 * Waits half a second, then hides this page's loading state on the UI thread, unless the page has
 * no activity.
 */
package com.lorrovio.prod.android.fragments.onboarding

import kotlinx.coroutines.delay

suspend fun OnboardingViewPage.hideLoadingAfterDelay() {
    delay(500)

    this.activity?.runOnUiThread {
        this.hideLoading()
    }
}
