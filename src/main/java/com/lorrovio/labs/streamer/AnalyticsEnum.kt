/*
 * Maps stream and upload lifecycle events to the string that Analytics.log passes on to
 * IAnalytics.logAnalytics.
 */
package com.lorrovio.labs.streamer

/**
 * Only value reaches the callback, so renaming a constant leaves logged events unchanged, while
 * editing a value changes what is recorded.
 */
enum class AnalyticsEnum(val value : String) {
    StreamStart("stream_start"),
    StreamStop("stream_stop"),
    StreamPause("stream_pause"),
    StreamResume("stream_resume"),
    StreamCanceled("stream_canceled"),
    StreamError("stream_error"),
    StreamFinalize("stream_finalize"),
    StreamMarkLive("stream_marklive"),
    StreamComplete("stream_complete"),
    UploadStart("upload_start"),
    UploadStop("upload_stop"),
    UploadPause("upload_pause"),
    UploadResume("upload_resume"),
    UploadCanceled("upload_canceled"),
    UploadError("upload_error"),
    UploadFinalize("stream_finalize"),
    UploadMarkLive("stream_marklive"),
    UploadComplete("stream_complete")
}
