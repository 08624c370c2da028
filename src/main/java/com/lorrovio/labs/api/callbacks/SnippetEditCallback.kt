package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.Snippet

/**
 * Callback interface give to the caller of the EditSnippet
 * function in { Snippets }.
 */
interface SnippetEditCallback {

    /**
     * [com.lorrovio.labs.api.Snippet] has updated the selected data on the server with the updated data.  This may be useful
     * to know that the process was likely successful.
     * This development is asynchronous
     */
    fun onSnippetEditSuccess(snippet:Snippet?)

    /**
     * [com.lorrovio.labs.api.Snippet] updated the selected data on the server with the updated data.
     * No details were returned.
     * This development is asynchronous
     */
    fun onSnippetEditSuccess()

    /**
     * This call responds to the error that occurred when trying to modify the [Snippet] information
     * This development is asynchronous
     */
    fun onSnippetEditError(reason:String)

}
