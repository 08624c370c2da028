package com.lorrovio.prod.android.compound

import com.lorrovio.labs.api.TrialStatus

/**
 * True only for an account in trial whose days left are negative; a missing day count counts as
 * expired.
 */
fun TrialStatus.isTrialExpired(): Boolean {
    return if(this.isInTrial == true) {
        (this.daysLeftInTrial ?: -1) < 0
    } else false
}
