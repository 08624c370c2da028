package com.lorrovio.labs.api.callbacks

import com.google.gson.JsonObject

/**
 * Callback used to provide an asynchronous result for the sanitize links method.
 *
 * @see[com.lorrovio.labs.api.services.Video.sanitize]
 */
interface SanitizeLinksCallback {

    /**
     * Called when the links have successfully been sanitized.
     * @param links JsonObject containing the information sent back from the sanitize call.
     */
    fun onSanitizeLinksComplete(links:JsonObject)
    /**
     * Called after the retrieval attempt fails.
     * @param reason Text explanation as to why the call failed
     */
    fun onSanitizeLinksFailure(reason: String)

}
