package com.lorrovio.labs.streamer

import com.lorrovio.labs.common.http.HttpConnection
import com.lorrovio.labs.common.http.HttpConnectionResult
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class StreamerFinalizeListener(private val streamer: Streamer, private var errorReason: String) : HttpConnection.Listener {
    override fun onRequestComplete(result: HttpConnectionResult) {
        try {
            // Check the finalize result to see if we got an "url" in the JSON object result
            val obj = JSONObject(result.result)
            if (obj.has("url")) {
                // We now have a URL that can be used to mark the video live
                val url = obj.getString("url")
                streamer.currentFinalizedUrl = url

                InstrumentInjector.log_d("Medusa", "Streamer :: Finalize success :: " + streamer.currentFinalizedUrl)

                // Finalize success reports progress 96, just before mark-live and thumbnail steps.
                streamer.updateStreamerState(StreamerStateAction.Finalize, true, 96)

                // Ensure we know we finalized for proper state management
                streamer.isFinalizeComplete = true
                // Call mark live code
                GlobalScope.launch {
                    streamer.markLiveCOR()
                }
            } else {
                InstrumentInjector.log_d("Medusa", "Streamer :: Finalize failure :: " + result.result)
                // Retries while failures are below the maximum, so at most maxFinalizeFailures
                // retries occur.
                if (streamer.finalizeFailures < streamer.maxFinalizeFailures) {
                    InstrumentInjector.log_d(
                        "Medusa",
                        "Streamer :: Finalize failure (" + streamer.finalizeFailures + ") - Retrying"
                    )
                    // The counter is bumped before the forbidden check, so a forbidden reply still
                    // uses up a retry.
                    streamer.finalizeFailures = streamer.finalizeFailures + 1
                    if (result.result.orEmpty().isForbiddenError()) {
                        // A forbidden reply stops retrying but leaves the counter and streaming
                        // flags unchanged.
                        streamer.updateStreamerState(StreamerStateAction.ForbiddenError)
                    } else {
                        GlobalScope.launch {
                            streamer.finalizeCOR()
                        }
                    }
                } else {
                    InstrumentInjector.log_d("Medusa", "Streamer :: Finalize failure - Giving up")
                    // Set finalize failures back to 0
                    streamer.finalizeFailures = 0
                    // Checked against the whole result, not just its body, unlike the retry
                    // branch.
                    errorReason = "Response does not contain 'url' :: " + result
                    streamer.isFinalizeComplete = false
                    streamer.isStreaming = false

                    if (errorReason.isForbiddenError()) {
                        streamer.updateStreamerState(StreamerStateAction.ForbiddenError)
                    } else {
                        streamer.updateStreamerState(
                            StreamerStateAction.Terminate,
                            false,
                            0,
                            FatalError(errorReason)
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // Something went wrong
            errorReason = ex.message ?: "Unknown reason"

            InstrumentInjector.log_d("Medusa", "Streamer :: Finalize exception :: $errorReason")
            // Unlike the non-forbidden path, streaming flags are left as they were here.
            if (errorReason.isForbiddenError()) {
                streamer.updateStreamerState(
                    StreamerStateAction.ForbiddenError,
                    false,
                    0,
                    FatalError(errorReason)
                )
            } else {
                // Stop streaming
                streamer.isStreaming = false
                // Ensure we know we failed finalize for proper state management
                streamer.isFinalizeComplete = false
                // FYI: We currently don't retry finalize if we get a fatal back
                streamer.updateStreamerState(
                    StreamerStateAction.Terminate,
                    false,
                    0,
                    FatalError(errorReason)
                )
            }
        }
    }
}
