/*
 * Values carried in StreamerState.action, covering lifecycle steps, upload, finalize and
 * live-marking progress, encoding updates and distinct error kinds.
 */
package com.lorrovio.labs.streamer

enum class StreamerStateAction {
    Ready,
    Start,
    Stop,
    Upload,
    UploadComplete,
    UploadPart,
    Finalizing,
    Finalize,
    MarkingLive,
    MarkLive,
    UpdateThumbnail,
    UpdateTitle,
    Complete,
    Reset,
    Pause,
    Resume,
    Canceled,
    Queued,
    Retry,
    Error,
    UploadPartError,
    MarkLiveError,
    ForbiddenError,
    MDATError,
    TokenError,
    NetworkError,
    Terminate,
    Encoding,
    EncodingProgress
}
