package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.AccountLoginResponse

/**
 * Callback interface that needs to have the functions that respond to either the success or failure implemented
 */
interface AccountLoginCallback {
    /**
     * Authentication Successful
     */
    fun onAccountLoginSuccess(response: AccountLoginResponse)

    /**
     * There was a problem with the authentication
     */
    fun onAccountLoginError(reason:String)
}
