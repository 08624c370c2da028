/*
 * Aborts after a mark-live failure by sending true on cancelChannel.
 */
package com.lorrovio.labs.streamer

internal class MarkLiveFailureAbortCoroutine(private val streamer: Streamer) {
    suspend fun run() {
        // Trigger cancellation
        streamer.cancelChannel.send(true)
    }
}
