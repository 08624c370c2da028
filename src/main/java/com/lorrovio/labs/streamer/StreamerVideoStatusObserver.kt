/*
 * Handles one video status result and writes it straight into the shared streamer. A ready or
 * failed status sets isUploadComplete and isStreaming, publishes Complete or Terminate, and stores
 * that as currentState. An in-progress status records the progress and asks reRunPoll for another
 * poll.
 */
package com.lorrovio.labs.streamer

import com.lorrovio.labs.common.base.BaseObserver
import com.fullstory.instrumentation.InstrumentInjector

/**
 * Observer for one video status poll; it schedules the next poll until the video is ready or
 * failed.
 */
internal class StreamerVideoStatusObserver(
    private val streamer: Streamer,
    private val reRunPoll: Runnable
) : BaseObserver<VideoStatus>() {

    override fun onNext(next: VideoStatus) {
        InstrumentInjector.log_d("Medusa", "Streamer :: Video Status :: Progress (${next.progress})  IsReady: ${next.isReady}   isFailed: ${next.isFailed}")

        when {
            // isReady is checked before isFailed, so a status reporting both counts as complete.
            next.isReady -> {
                streamer.isUploadComplete = true
                streamer.isStreaming = false
                // Completion is always reported with progress 100, whatever the last encoding
                // progress was.
                streamer.updateStreamerState(StreamerStateAction.Complete, true, 100)
                // currentState changes only after updateStreamerState returns, so code run inside
                // that call still sees the previous state.
                streamer.currentState = StreamerStateAction.Complete
            }
            next.isFailed -> {
                streamer.isUploadComplete = false
                streamer.isStreaming = false
                // Termination is reported with the success flag false and progress 0.
                streamer.updateStreamerState(StreamerStateAction.Terminate, false, 0)
                streamer.currentState = StreamerStateAction.Terminate
            }
            else -> {
                // The progress is stored before it is published. For example, progress 40 becomes
                // currentEncodingProgress 40 and is then sent as EncodingProgress with 40.
                streamer.currentEncodingProgress = next.progress
                streamer.updateStreamerState(StreamerStateAction.EncodingProgress, true, next.progress)
                // Polling continues only while encoding is in progress; ready and failed end the
                // loop.
                reRunPoll.run()
            }
        }
    }

    override fun onError(error: Throwable) {
        InstrumentInjector.log_d("Medusa", "Streamer :: Video Status :: There was an error -> ${error.message}")
        // Errors also re-poll, so a persistent error keeps polling with no limit here.
        reRunPoll.run()
    }
}
