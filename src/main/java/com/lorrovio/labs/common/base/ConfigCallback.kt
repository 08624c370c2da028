/*
 * Callbacks for a finished config build and for the outcome of an update.
 */
package com.lorrovio.labs.common.base

interface ConfigCallback{
    fun onBuildComplete()
    fun onUpdateComplete(success: Boolean, changeDetected: Boolean)
}
