/*
 * Suspending extension that goes back into the streamer's flow through finalizeCOR.
 */
package com.lorrovio.labs.streamer

/**
 * Resumes the stream at the finalize step.
 */
internal suspend fun Streamer.resumeStreamAtFinalize() {
    finalizeCOR()
}
