/*
 * Snapshot of one streamer event: action, success flag, progress and optional fatal error.
 */
package com.lorrovio.labs.streamer

data class StreamerState(
    var session: String? = "",
    val action: StreamerStateAction,
    val success: Boolean? = true,
    val progress: Int? = 0,
    val error: FatalError? = null
)
