/*
 * After a mark-live failure, requests cancellation by sending true on cancelChannel.
 */
package com.lorrovio.labs.streamer

internal class MarkLiveFailureCancelCoroutine(private val streamer: Streamer) {
    suspend fun run() {
        // Trigger cancellation
        streamer.cancelChannel.send(true)
    }
}
