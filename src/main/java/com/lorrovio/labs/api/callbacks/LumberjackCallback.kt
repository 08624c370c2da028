package com.lorrovio.labs.api.callbacks

/**
 * Success passes the response as a plain string; failure passes a reason text.
 */
interface LumberjackCallback {

    /**
     * This function is called whenever Lumberjack has successfully received and processed an error log that has been
     * sent.
     */
    fun onLumberjackSuccess(response: String)

    /**
     * This function is called whenever Lumberjack fails to receive and process an error log that has been sent.
     */
    fun onLumberjackFailure(reason: String)

}
