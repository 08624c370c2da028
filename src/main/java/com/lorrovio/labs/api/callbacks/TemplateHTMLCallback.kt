package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.TemplateHTML

/**
 * Callback to provide the Retrofit response for a template's HTML.
 */
interface TemplateHTMLCallback {

    /**
     * When a template returns this function will be called with the template
     * data returned.
     */
    fun onTemplateHTMLReturned(templateHTML: TemplateHTML)

    /**
     * This function is called whenever an error occurs attempting to get a template.
     */
    fun onTemplateHTMLError(reason:String)
}
