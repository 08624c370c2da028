/*
 * An immutable event that pairs a state with an optional message, optional progress and a total
 * time, which defaults to 0.
 */
package com.lorrovio.labs.janus

class FFMPEGStateObject (
    val state: FFMPEGState,
    val message: String? = null,
    val progress: FFMPEGProgress? = null,
    val totalTime: Long? = 0
)
