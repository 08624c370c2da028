/*
 * Callback reporting each stream part's outcome: a StreamPartResponse on success, or a reason and
 * the chunk number on failure.
 */
package com.lorrovio.labs.streamer

interface IStreamPart {
    fun onStreamPartFailure(reason: String, chunkNumber: Int)
    fun onStreamPartSuccess(response: StreamPartResponse)
}
