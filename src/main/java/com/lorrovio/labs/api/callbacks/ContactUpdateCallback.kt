package com.lorrovio.labs.api.callbacks

/**
 * Both methods default to no-op, so implementers may override only the outcome they care about.
 */
interface ContactUpdateCallback {

    /**
     * This function is called when the contact has successfully been updated in the system.
     * Does nothing by default.
     */
    fun onContactUpdateSuccess() = Unit

    /**
     * This function is called when attempting to update a Contact fails.
     */
    fun onContactUpdateFailure(reason:String) = Unit

}
