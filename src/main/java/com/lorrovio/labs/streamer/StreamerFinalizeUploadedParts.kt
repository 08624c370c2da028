/*
 * Sets the streamer's parts-uploaded flag and only then runs its finalizeCOR step.
 */
package com.lorrovio.labs.streamer

/**
 * Every part is uploaded and the recording has stopped, so the stream moves on to finalize.
 */
internal suspend fun finalizeUploadedParts(streamer: Streamer) {
    streamer.partsFinishedUploading = true
    streamer.finalizeCOR()
}
