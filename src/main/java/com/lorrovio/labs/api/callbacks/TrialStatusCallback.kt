package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.TrialStatus

/**
 * Callback to retrieve details on the accounts trial status
 */
interface TrialStatusCallback {
    /**
     * Called after successfuly call for items in a user's trial
     */
    fun onTrialStatusReturned(response:TrialStatus)

    /**
     * Called when something fails during call
     */
    fun onTrialStatusFailure(reason:String)
}
