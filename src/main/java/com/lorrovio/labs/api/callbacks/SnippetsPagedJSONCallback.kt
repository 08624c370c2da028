package com.lorrovio.labs.api.callbacks

/**
 * Callback interface need to use the more informative Snippet Paged calls.  Provides the end points by which
 * the operations via Retrofit XHR can end.
 */
interface SnippetsPagedJSONCallback {

    /**
     * [com.lorrovio.labs.api.Snippet] returned a page of snippets as JSON.
     * This development is asynchronous
     */
    fun onSnippetsPagedJSONReturned(snippetList: String)

    /**
     * [com.lorrovio.labs.api.Snippet] did not return because something happened,
     * a error message should be sent here.
     * This development is asynchronous
     */
    fun onSnippetsPagedJSONError(reason:String)

}
