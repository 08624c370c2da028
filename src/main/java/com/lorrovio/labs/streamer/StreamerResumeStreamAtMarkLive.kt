/*
 * Suspending extension that goes back into the streamer's flow through markLiveCOR.
 */
package com.lorrovio.labs.streamer

/**
 * Resumes the stream at the mark-live step.
 */
internal suspend fun Streamer.resumeStreamAtMarkLive() {
    markLiveCOR()
}
