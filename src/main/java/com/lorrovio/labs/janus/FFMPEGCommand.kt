/*
 * Lists the kinds of FFmpeg operation that can be requested, plus None.
 */
package com.lorrovio.labs.janus

enum class FFMPEGCommand {
    None,
    Caption,
    ChromaKey,
    Compress,
    Cut,
    Info,
    Watermark
}
