package com.lorrovio.labs.api.callbacks

/**
 * Callback interface give to the caller of the QuickSend.
 * function in { Videos }.  Call returns result from attempting
 * to send an email with just an `email` address and
 * `videoId`.
 */
interface QuickSendCallback {

    /**
     * Called whenever the email is successful or has failed.  Provides
     * a boolean value to know and an optional error string.
     */
    fun onQuickSendReturned(success:Boolean, error:String? = null)

}
