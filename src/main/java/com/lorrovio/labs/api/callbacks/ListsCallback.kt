package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.List

/**
 * Callback interface give to the caller of the getLists
 * function in { Lists }.  Call result from
 * retrieving {@link List} objects.  Providing API feedback when retrieving all of
 * a users {@link List} by overriding `onListsReturned` and receiving a success message.
 * `onListsError` should be overridden to display any failure messages.
 */
interface ListsCallback {

    /**
     * When a return comes back saying OK, this function will be called.
     */
    fun onListsReturned(lists: Array<List>)

    /**
     * This function is called whenever an error occurs attempting to get
     * the lists.
     */
    fun onListsError(reason:String)

}
