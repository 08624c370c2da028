/*
 * Calls uploadCOR again and leaves the streamer's position and counters unchanged.
 */
package com.lorrovio.labs.streamer

/**
 * Nothing was read for the part, so the upload step runs again.
 */
internal suspend fun retryUploadAfterEmptyRead(streamer: Streamer) {
    streamer.uploadCOR()
}
