package com.lorrovio.labs.api.callbacks

/**
 * Asynchronous call back to be able to identify when the base_url has been successfully updated
 */
interface BixelBaseUrlCallback {
    /**
     * Called after the call to retrieve the base url successfully completes
     */
    fun onBixelBaseUrlComplete(baseUrl:String)

    /**
     * Called after the retrieval attempt fails.
     */
    fun onBixelBaseUrlFailure(reason:String)

}
