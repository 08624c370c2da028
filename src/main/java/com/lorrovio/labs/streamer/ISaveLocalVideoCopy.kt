/*
 * Callback invoked when saving a local video copy finishes, with a success flag and a nullable
 * exception.
 */
package com.lorrovio.labs.streamer

interface ISaveLocalVideoCopy {
    fun onSaveLocalVideoCopyComplete(success: Boolean, error: Exception?)
}
