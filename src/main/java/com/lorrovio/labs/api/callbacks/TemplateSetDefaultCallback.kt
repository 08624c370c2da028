package com.lorrovio.labs.api.callbacks

/**
 * Asynchronous call back to know when a call has completed and the data is returned
 */
interface TemplateSetDefaultCallback {
    /**
     * Called after the succesfull api call sets the default template
     */
    fun onSetDefaultTemplateComplete(response: String)

    /**
     * Called after the api call fails to execute.
     */
    fun onSetDefaultTemplateFailure(reason:String)
}
