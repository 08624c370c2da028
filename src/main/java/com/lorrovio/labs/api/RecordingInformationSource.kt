/*
 * Lists where a recording came from, each paired with a lowercase type string.
 */
package com.lorrovio.labs.api

enum class RecordingInformationSource(val type: String) {
    CAMERA("camera"),
    SCREEN_RECORDING("screen_recording"),
    UPLOADED("uploaded")
}
