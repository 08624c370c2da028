package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.Contact

/**
 * Callback interface give to the caller of the [Contact.getContactSearch]
 * function in [Contact].  Result from attempting to
 * search through all contacts while paging them.  This search function is asynchronous and
 * therefore callbacks are needed to signal implementation.  This
 * callback should address the need to return the paged contacts and or
 * and error message to the user.
 */
interface ContactsSearchCallback {

    /**
     * When a page of contacts return, this function will be called with the list.
     */
    fun onContactsSearchReturned(contactList: Array<Contact>)

    /**
     * This function is called whenever an error occurs attempting to search
     * the contacts.
     */
    fun onContactsSearchError(reason:String)

}
