package com.lorrovio.labs.streamer

import kotlinx.coroutines.CoroutineScope

internal class StreamerBeginCoroutine(private val streamer: Streamer) {
    suspend fun run(scope: CoroutineScope) {
        //Keep the handle to the scope
        if (streamer.currentScope == null) {
            streamer.currentScope = scope
        }
        streamer.isStreaming = true
        //Start streaming
        streamer.updateStreamerState(StreamerStateAction.Start)
        //Kick off the upload
        streamer.uploadCOR()
    }
}
