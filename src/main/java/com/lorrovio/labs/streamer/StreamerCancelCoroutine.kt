package com.lorrovio.labs.streamer

internal class StreamerCancelCoroutine(private val streamer: Streamer) {
    suspend fun run() {
        // Send the cancel signal
        streamer.cancelChannel.send(true)
    }
}
