package com.lorrovio.labs.streamer

/**
 * Resumes the stream by continuing the upload step.
 */
internal suspend fun Streamer.resumeStream1() {
    uploadCOR()
}
