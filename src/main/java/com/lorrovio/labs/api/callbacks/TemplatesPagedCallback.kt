package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.Template

/**
 * Callback for the paged template Retrofit calls.
 */
interface TemplatesPagedCallback {

    /**
     * When a template return this function will be called with the templates.
     */
    fun onTemplatesReturned(templateList:Array<Template>)

    /**
     * This function is called whenever an error occurs attempting to get a template.
     */
    fun onTemplatesError(reason:String)
}
