/*
 * Suspending extension that hands straight off to pollVideoStatus on the receiver.
 */
package com.lorrovio.labs.streamer

/**
 * Coroutine wrapper that runs the next video status poll.
 */
internal suspend fun Streamer.rerunVideoStatusPoll() {
    pollVideoStatus()
}
