package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.Snippet

/**
 * Callback interface give to the caller of the CreateSnippet
 * function in { Snippets }.
 */
interface SnippetAddCallback {

    /**
     * When an add snippet request returns from the API, it will either succeed and
     * this method will be called
     */
    fun onSnippetAddSuccess(snippet: Snippet)


    /**
     * or it will fail with an error that this method will report
     */
    fun onSnippetAddError(reason:String)

}
