/*
 * Finishes the login UI. A true result stops the progress indicator, records a login success
 * metric and shows onboarding. An error stops progress and shows a snackbar that includes the
 * error message. Both paths post their work to the UI thread, since they touch views.
 */
package com.lorrovio.prod.android.activities

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.labs.common.utils.ProgressUtil
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.google.android.material.snackbar.Snackbar

class LoginObserver(private val activity: GatewayActivity, private val progress: ProgressUtil): BaseObserver<Boolean>() {

    override fun onNext(next: Boolean) {

        // The value of next is not checked, so false is handled the same way as true.
        activity.runOnUiThread {
            progress.stop()
            // The metric is recorded only after a value arrives, not when the login request is
            // sent.
            Analytics.metric(AnCatEnum.Login, "success")
            activity.showOnboardingFragment()
        }
    }

    /**
     * Progress is stopped on failure here.
     */
    override fun onError(error: Throwable) {
        activity.runOnUiThread {
            // Stopping progress before showing the message keeps the spinner from covering the
            // snackbar.
            progress.stop()
            MessageUtil.show(
                activity,
                "Oops!",
                "There was a problem logging you in. Please try your request again, or if the problem persists, contact support ${error.message}",
                Snackbar.LENGTH_SHORT
            )
        }
    }
}
