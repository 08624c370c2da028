package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.Snippet

/**
 * Callback interface need to use the paged Snippet calls.  Provides the end points by which
 * the operations via Retrofit XHR can end.
 */
interface SnippetsPagedCallback {

    /**
     * [com.lorrovio.labs.api.Snippet] returned a page of snippets.
     * This development is asynchronous
     */
    fun onSnippetsPagedReturned(snippetList: Array<Snippet>)

    /**
     * [com.lorrovio.labs.api.Snippet] did not return because something happened,
     * a error message should be sent here.
     * This development is asynchronous
     */
    fun onSnippetsPagedError(reason:String)

}
