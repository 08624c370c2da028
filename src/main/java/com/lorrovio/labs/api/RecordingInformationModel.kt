/*
 * Describes one recording by video id, with its source defaulting to CAMERA and its background to
 * NONE.
 */
package com.lorrovio.labs.api

data class RecordingInformationModel(
    val videoId: String,
    val recordingType: RecordingInformationSource? = RecordingInformationSource.CAMERA,
    val virtualBackgroundType: RecordingInformationVirtualBackground? = RecordingInformationVirtualBackground.NONE,
)
