/*
 * Lists the states and events a camera reports, each with a string property equal to its own name.
 */
package com.lorrovio.labs.camera

/**
 * The val named toString is a property, separate from the toString() method, and is what carries
 * each label.
 */
enum class CameraState(val toString: String) {
    Ready("Ready"),
    Start("Start"),
    Stop("Stop"),
    Closed("Closed"),
    Cancelled("Cancelled"),
    Calibrating("Calibrating"),
    Countdown("Countdown"),
    Preview("Preview"),
    RecordingStart("RecordingStart"),
    RecordingPause("RecordingPause"),
    RecordingResume("RecordingResume"),
    RecordingStopped("RecordingStopped"),
    RecordingCanceled("RecordingCanceled"),
    CameraFlipped("CameraFlipped"),
    OrientationChanged("OrientationChanged"),
    DurationUpdate("DurationUpdate"),
    PictureTaken("PictureTaken"),
    Metrics("Metrics"),
    Error("Error")
}
