/*
 * Receives either the ProviderDetails result or a failure reason text.
 */
package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.ProviderDetails

interface ProviderCallback {

    fun onProviderReturned(provider: ProviderDetails)

    fun onProviderFailed(reason: String)
}
