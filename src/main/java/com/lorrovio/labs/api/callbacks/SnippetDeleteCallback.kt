package com.lorrovio.labs.api.callbacks

/**
 * Callback interface give to the caller of the DeleteSnippet
 * function in { Snippets }.
 */
interface SnippetDeleteCallback {

    /**
     * Successful call to delete a Snippet from the account, nothing further is necessary.
     * This development is asynchronous
     */
    fun onSnippetDeleteSuccess()

    /**
     * Unsuccessful attempt to delete a Snippet requires that the failure have a reason
     * message attached.  This development is asynchronous
     */
    fun onSnippetDeleteError(reason:String)

}
