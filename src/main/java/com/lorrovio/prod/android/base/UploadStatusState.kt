package com.lorrovio.prod.android.base

/**
 * Lifecycle steps an upload moves through, sent through UploadStatusManager.
 */
enum class UploadStatusState {
    StartUpload,
    Pause,
    Resume,
    Complete,
    Stop
}
