/*
 * Calls uploadCOR and leaves the current part, offset and counters as they are.
 */
package com.lorrovio.labs.streamer

/**
 * Resumes the stream by continuing the upload step.
 */
internal suspend fun Streamer.resumeStreamAtUpload() {
    uploadCOR()
}
