package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.Snippet

/**
 * Success delivers a single Snippet; the error path receives only a text reason.
 */
interface SnippetCallback {

    /**
     * When a Snippet return, this function will be called with Snippet.
     */
    fun onSnippetReturned(snippet: Snippet)

    /**
     * This function is called whenever an error occurs attempting to get a Snippet.
     */
    fun onSnippetError(reason:String)
}
