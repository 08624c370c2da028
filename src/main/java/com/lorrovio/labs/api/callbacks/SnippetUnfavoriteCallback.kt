package com.lorrovio.labs.api.callbacks

/**
 * Callback interface give to the caller to react when snippet is not marked as
 * a favorite or something goes wrong
 */
interface SnippetUnfavoriteCallback {

    /**
     * [com.lorrovio.labs.api.Snippet] has identified the snippet as not a favorite.
     * This development is asynchronous
     */
    fun onSnippetUnfavoriteSuccess()
    /**
     * [com.lorrovio.labs.api.Snippet] has failed, something happened
     * when trying to tag the snippet data on the server with the updated data.
     * This development is asynchronous
     */
    fun onSnippetUnfavoriteError(reason:String)

}
