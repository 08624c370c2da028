/*
 * Restarts at part zero and offset zero with both retry counters cleared, then calls uploadCOR.
 */
package com.lorrovio.labs.streamer

/**
 * Resets part, offset and retry counters before uploading again.
 */
internal suspend fun Streamer.resumeStreamFromStart() {
    //Start again from the beginning
    currentPart = 0
    currentOffset = 0
    currentNumberOfPartTries = 0
    currentNoNetworkTries = 0
    uploadCOR()
}
