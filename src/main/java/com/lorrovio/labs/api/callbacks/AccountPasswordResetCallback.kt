package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.AccountPasswordResetResponse

/**
 * Callback interface for Account password Reset api call.
 */
interface AccountPasswordResetCallback {
    /**
     * Request to reset Account Password has been made Successfully.
     */
    fun onAccountPasswordResetReturned(response: AccountPasswordResetResponse)

    /**
     * There was a problem resetting the password
     */
    fun onAccountPasswordResetError(reason:String)

}
