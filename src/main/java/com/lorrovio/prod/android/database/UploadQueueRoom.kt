/*
 * Holds one file's upload record: its path, per-stage completion flags, timestamps, title, video
 * id, progress, and queued, uploading, paused and from-device flags.
 */
package com.lorrovio.prod.android.database

import java.util.UUID

/**
 * Each instance built without a uniqueId gets a fresh random UUID, so otherwise identical records
 * compare unequal, while copy() keeps the existing one.
 */
data class UploadQueueRoom (
    var id: Int,
    var filePath: String? = "",
    var isUploadComplete: Boolean? = false,
    var isFinalizeComplete: Boolean? = false,
    var isMarkLiveComplete: Boolean? = false,
    var isThumbnailComplete: Boolean? = false,
    var lastUpdateTimestamp: Long? = 0,
    var creationTimestamp: Long? = 0,
    var title: String? = "Mobile Upload Video",
    var videoId: String? = "",
    var uniqueId: String? = UUID.randomUUID().toString(),
    var progress: Int? = 0,
    var isQueued: Boolean? = true,
    var isUploading: Boolean? = false,
    var isPaused: Boolean? = false,
    var isFromDevice: Boolean? = false
)
