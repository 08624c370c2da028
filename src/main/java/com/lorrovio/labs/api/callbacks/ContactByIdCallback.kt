package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.ContactFull

/**
 * Callback interface give to the caller of the getContactById
 * function in [Contact].  Result from attempting to
 * get information on a specific contact.  This function is asynchronous and
 * therefore callbacks are needed to signal implementation.  This
 * callback should address the need to return the single contact and or
 * and error message to the user.
 */
interface ContactByIdCallback {

    /**
     * When a contact return, this function will be called with it.
     */
    fun onContactByIdReturned(contact: ContactFull)

    /**
     * This function is called whenever an error occurs attempting to get a contact.
     */
    fun onContactByIdError(reason:String)
}
