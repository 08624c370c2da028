/*
 * Receives either the RefreshTokenResponse on success or a failure reason text.
 */
package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.RefreshTokenResponse

interface RefreshTokenCallback {
    fun onRefreshTokenSuccess(response: RefreshTokenResponse)

    fun onRefreshTokenFailure(reason: String)
}
