/*
 * Calls uploadCOR as a top-level function that takes the streamer.
 */
package com.lorrovio.labs.streamer

/**
 * All bytes so far are sent but the recording goes on, so the upload step polls again.
 */
internal suspend fun pollUploadWhileRecording(streamer: Streamer) {
    streamer.uploadCOR()
}
