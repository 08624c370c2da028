/*
 * Reports success with no payload, or failure with an error text.
 */
package com.lorrovio.labs.api.callbacks

interface VideoUpdateTitleCallback {

    fun onVideoUpdateTitleSuccess()

    fun onVideoUpdateTitleError(error: String)
}
