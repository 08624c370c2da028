package com.lorrovio.labs.streamer

/**
 * Retries the upload after a stream part failure.
 */
internal suspend fun Streamer.uploadCorOnStreamPartFailure1() {
    uploadCOR()
}
