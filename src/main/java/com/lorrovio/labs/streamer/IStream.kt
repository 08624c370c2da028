/*
 * Listener for a stream's lifecycle: start, upload progress, finalizing, marking live, stopping,
 * cancellation and fatal errors.
 */
package com.lorrovio.labs.streamer

interface IStream {
    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    fun onStreamStarted(videoId: String) {}
    fun onStreamCanceled(reason : String?) {}
    fun onStreamStopped() {}
    fun onStreamFinalized(forId : String, withUrl : String) {}
    fun onMarkingLive() {}
    fun onMarkedLive(forId : String) {}
    fun onFinalizingStream()  {}
    fun onStreamFatalError(error: FatalError) {}
    fun onStreamUploadProgressChanged(progress : Int) {}
    fun onStreamPartsTakingTooLong() {}
    fun onStreamUpdateLastUsedFilePath(path : String) {}

    /**
     * The error parameter defaults to null, so Kotlin callers may leave it out on success.
     */
    fun onStreamerSaveVideoToLocalStorage(success: Boolean, error: FatalError? = null) {}
    fun onStreamerUpdateTitle(success: Boolean, error: FatalError? = null) {}
    fun onStreamerUpdateThumbnail(success: Boolean, error: FatalError? = null) {}
}
