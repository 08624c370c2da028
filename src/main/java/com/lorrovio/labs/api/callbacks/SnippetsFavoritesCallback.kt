package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.Snippet

/**
 * Callback interface need to use the favorite Snippet calls.  Provides the end points by which
 * the operations via Retrofit XHR can end.
 */
interface SnippetsFavoritesCallback {

    /**
     * [com.lorrovio.labs.api.Snippet] returned the favorite snippets.
     * This development is asynchronous
     */
    fun onFavoritesReturned(snippetList: Array<Snippet>)

    /**
     * [com.lorrovio.labs.api.Snippet] did not return because something happened,
     * a error message should be sent here.
     * This development is asynchronous
     */
    fun onFavoritesError(reason:String)

}
