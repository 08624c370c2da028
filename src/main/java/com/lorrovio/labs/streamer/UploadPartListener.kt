/*
 * Handles each part upload's result and drives the Streamer's upload loop from it. On success it
 * advances the offset and counters, resets retry counts, reports progress, and launches either the
 * next upload or finalization. On failure it reports the error, invalidates the stream, and then
 * flags it forbidden, terminates after too many tries or schedules a retry.
 */
package com.lorrovio.labs.streamer

import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UploadPartListener(private val streamer: Streamer, private val byteSize: Long) : IStreamPart {

    override fun onStreamPartSuccess(response: StreamPartResponse) {
        // The offset grows by this listener's fixed byteSize, not by a size taken from the
        // response.
        streamer.currentOffset += byteSize
        streamer.totalParts++
        streamer.lastSuccessPart = response.chunkNumber
        // Any success clears all three failure counters, so retry limits count only consecutive
        // failures.
        streamer.failureCount = 0
        streamer.currentNoNetworkTries = 0
        streamer.currentNumberOfPartTries = 0
        streamer.uploadingPart++

        val currentUploadProgress = streamer.currentUploadProgress
        streamer.updateStreamerState(StreamerStateAction.UploadPart, true, currentUploadProgress)
        InstrumentInjector.log_d("Medusa", "Streamer :: Part ${streamer.uploadingPart} upload success (${currentUploadProgress}%)")

        val fileSize = streamer.currentVideoFile?.fileSize ?: 0L
        // Keep uploading while a live stream runs or bytes remain; otherwise finalize.
        when {
            // A device file finalizes once the offset reaches its size. A missing file counts as
            // size 0, so it finalizes at once.
            streamer.isFromDevice && streamer.currentOffset >= fileSize -> GlobalScope.launch { streamer.finalizeCOR() }

            // && binds first, so upload goes on for a live stream that is not stopped, or whenever
            // the offset is below fileSize. For example, a stopped live stream with fileSize 0
            // falls to else and finalizes.
            !streamer.stopStreaming && !streamer.isFromDevice || streamer.currentOffset < fileSize -> GlobalScope.launch { streamer.uploadCOR() }
            else -> {
                GlobalScope.launch { streamer.finalizeCOR() }
            }
        }
    }

    override fun onStreamPartFailure(reason: String, chunkNumber: Int) {
        streamer.updateStreamerState(StreamerStateAction.UploadPartError)
        streamer.invalidateStreamForRetry()
        streamer.currentNumberOfPartTries++
        when {
            // A forbidden error ends here with no retry or termination, although the try counter
            // was still incremented above.
            reason.isForbiddenError() -> streamer.updateStreamerState(StreamerStateAction.ForbiddenError)
            // For example, with a limit of 3, the fourth consecutive failure terminates the
            // stream.
            streamer.currentNumberOfPartTries > streamer.maxNumberOfPartTriesBeforeQueueing -> {
                val message =
                    "Video parts failed to upload :: retries=${streamer.currentNumberOfPartTries} currentPart=${streamer.currentPart}"
                InstrumentInjector.log_d("Medusa", "Video upload failure: $message")
                streamer.updateStreamerState(StreamerStateAction.Terminate, false, 0, FatalError(message))
                streamer.isStreaming = false
                streamer.needsReset = true
            }
            else -> GlobalScope.launch { streamer.retryUploadAfterPartFailure() }
        }
    }
}
