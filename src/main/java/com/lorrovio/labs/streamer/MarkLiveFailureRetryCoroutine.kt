/*
 * Retries a failed mark-live step by calling the streamer's markLiveCOR again.
 */
package com.lorrovio.labs.streamer

internal class MarkLiveFailureRetryCoroutine(private val streamer: Streamer) {
    suspend fun run() {
        streamer.markLiveCOR()
    }
}
