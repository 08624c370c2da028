/*
 * Bundles an account status with optional details and trial status, defaulting to
 * AccountStatus.None and two nulls.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.api.AccountDetails
import com.lorrovio.labs.api.TrialStatus

class CompoundAccountStatus(
        val status: AccountStatus = AccountStatus.None,
        val details: AccountDetails? = null,
        val trialStatus: TrialStatus? = null
)
