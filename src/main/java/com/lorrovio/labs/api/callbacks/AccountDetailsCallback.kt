package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.AccountDetails

/**
 * Callback interface needed to satisfy a call using the AccountDetails retofit request.
 */
interface AccountDetailsCallback {

    /**
     * When the account details return, this function will be called so the
     * object can iterate details to verify them.
     */
    fun onAccountDetailsReturned(accountDetails:AccountDetails)

    /**
     * This function is called whenever an error occurs attempting to get the
     * details.
     */
    fun onAccountDetailsError(reason:String)
}
