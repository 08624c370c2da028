/*
 * Calls uploadCOR again and leaves part, offset and both retry counters unchanged.
 */
package com.lorrovio.labs.streamer

/**
 * Retries the upload after a stream part failure.
 */
internal suspend fun Streamer.retryUploadAfterPartFailure() {
    uploadCOR()
}
