package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.Contact

/**
 * Callback interface give to the caller of the ContactGetPages
 * function in {@link com.lorrovio.labs.api.Contact}.  These calls are
 * asynchronous.
 */
interface ContactsPagedCallback {

    /**
     * When a contact page of data return, this function will be called with the data.
     */
    fun onContactsPagedReturned(contactList:Array<Contact>)

    /**
     * This function is called whenever an error occurs attempting to get a page of contacts.
     */
    fun onContactsPagedError(reason:String)

}
