package com.lorrovio.labs.api.callbacks

/**
 * Both methods default to no-op, so implementers may override only the outcome they care about.
 */
interface ContactDeleteCallback {

    /**
     * This function is called when the contact has successfully been removed from the system.
     * Does nothing by default.
     */
    fun onContactDeleteSuccess() = Unit

    /**
     * This function is called when attempting to delete a Contact fails.
     */
    fun onContactDeleteFailure(reason:String) = Unit
}
