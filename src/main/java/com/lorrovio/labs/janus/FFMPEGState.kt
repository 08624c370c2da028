/*
 * Lists the stages an FFmpeg run can report, from start to finish.
 */
package com.lorrovio.labs.janus

enum class FFMPEGState {
    Start,
    Progress,
    Failure,
    Success,
    Finish
}
