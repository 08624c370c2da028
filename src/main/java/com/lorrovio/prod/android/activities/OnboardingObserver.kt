/*
 * Only the completion signal triggers the activity's onboarding-finished handling.
 */
package com.lorrovio.prod.android.activities

import com.lorrovio.labs.common.base.BaseObserver

class OnboardingObserver(private val activity: GatewayActivity): BaseObserver<Boolean>() {
    override fun onComplete() {
        activity.handleOnOnboardingFinished()
    }
}
