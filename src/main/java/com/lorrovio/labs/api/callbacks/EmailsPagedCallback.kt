package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.EmailListInfo

/**
 * Callback interface give to the caller of the EmailHistory
 * function in {@link Videos}.  These calls are asynchronous.
 */
interface EmailsPagedCallback {

    /**
     * When a email page of data return, this function will be called with the data.
     */
    fun onEmailsPagedReturned(emailListInfo:EmailListInfo)

    /**
     * This function is called whenever an error occurs attempting to get a page of emails.
     */
    fun onEmailsPagedError(reason:String)

}
