/*
 * Receives either a JSON array result or a failure reason text.
 */
package com.lorrovio.labs.api.callbacks

import com.google.gson.JsonArray

interface DNSCallback {
    fun onDNSReturned(provider: JsonArray)

    fun onDNSFailed(reason:String)
}
