/*
 * Handles markVideoAsLive outcomes by moving the shared Streamer state on. Success sets
 * isMarkLiveComplete and needsReset, reports MarkLive and UpdateTitle, and starts the title
 * update. Each failure counts against maxMarkLiveFailures: a forbidden error launches the abort
 * coroutine, any other error launches the retry coroutine, and past the limit the flags are
 * cleared, the cancel coroutine is launched and Terminate is reported.
 */
package com.lorrovio.labs.streamer

import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Callback for the mark-live request; on success the stream moves on to the title update, on
 * failure it retries up to maxMarkLiveFailures times and then terminates.
 */
internal class StreamerMarkLiveListener(
    private val streamer: Streamer
) : IMarkLive {

    override fun onMarkLiveSuccess(response: String) {
        InstrumentInjector.log_d("Medusa", "Streamer :: Mark live success")
        streamer.isMarkLiveComplete = true
        streamer.needsReset = true
        streamer.updateStreamerState(StreamerStateAction.MarkLive, true, 96)
        streamer.updateStreamerState(StreamerStateAction.UpdateTitle, true, 97)
        // Both states are reported before updateVideoTitle is called.
        streamer.updateVideoTitle(StreamerMarkLiveSuccessObserver(streamer))
    }

    override fun onMarkLiveFailure(reason: String) {
        InstrumentInjector.log_d("Medusa", "Streamer :: Mark Live failure :: Reason -> $reason")

        // The counter is read before it is incremented, so with maxMarkLiveFailures = 3 the
        // failures counted 0, 1 and 2 retry and the fourth failure gives up.
        if(streamer.markLiveFailures < streamer.maxMarkLiveFailures) {
            InstrumentInjector.log_d("Medusa", "Streamer :: Mark Live failure (${streamer.markLiveFailures}) - Retrying")
            // The count is taken before choosing a branch, so forbidden errors use up retries too;
            // within this class it is reset only on the give-up path.
            streamer.markLiveFailures++

            // Check if reason is forbidden error
            if (reason.isForbiddenError()) {
                @Suppress("OPT_IN_USAGE")
                GlobalScope.launch {
                    // The launched coroutine runs concurrently, so the ForbiddenError state below
                    // may be reported before it starts.
                    MarkLiveFailureAbortCoroutine(streamer).run()
                }

                // The cancel signal stops the current step; the forbidden error is reported so the
                // app can refresh the token and resume the stream.
                streamer.updateStreamerState(StreamerStateAction.ForbiddenError, false, 0, FatalError(reason))
            } else {
                @Suppress("OPT_IN_USAGE")
                GlobalScope.launch {
                    MarkLiveFailureRetryCoroutine(streamer).run()
                }
            }
        } else {
            InstrumentInjector.log_d("Medusa", "Streamer :: Mark Live failure - Giving up")
            // Counters and flags are reset before terminating so a later stream starts from a
            // clean state.
            streamer.markLiveFailures = 0
            streamer.isStreaming = false
            streamer.isUploadComplete = false
            streamer.isMarkLiveComplete = false

            @Suppress("OPT_IN_USAGE")
            GlobalScope.launch {
                // Launched asynchronously as well, so Terminate may be reported before this
                // coroutine runs.
                MarkLiveFailureCancelCoroutine(streamer).run()
            }

            streamer.updateStreamerState(StreamerStateAction.Terminate, false, 0, FatalError(reason))
        }
    }
}
