package com.lorrovio.labs.api.callbacks

/**
 * Callback interface give to the caller to react when snippet favorite is successfully
 * executed or not.
 */
interface SnippetFavoriteCallback {

    /**
     * [com.lorrovio.labs.api.Snippet] has identified the snippet as a favorite.
     * This development is asynchronous
     */
    fun onSnippetFavoriteSuccess()
    /**
     * [com.lorrovio.labs.api.Snippet] has failed, something happened
     * when trying to tag the snippet data on the server with the updated data.
     * This development is asynchronous
     */
    fun onSnippetFavoriteError(reason:String)

}
