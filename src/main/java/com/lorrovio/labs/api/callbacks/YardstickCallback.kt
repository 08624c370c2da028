package com.lorrovio.labs.api.callbacks

/**
 * Callback providing either the yardstick info or a message as to why it failed
 */
interface YardstickCallback {
    /**
     * Called with the response when the yardstick call succeeds.
     */
    fun onYardstickSuccess(response:String)

    /**
     * If an error occured when attempting to pull the yardstick info then a message about what
     * happened is here.
     */
    fun onYardstickFailure(reason:String)

}
