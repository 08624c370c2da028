/*
 * Declares recorder setup and recording control; unlike ICamera.startRecording, the file path here
 * is required.
 */
package com.lorrovio.labs.camera.interfaces

interface IRecorder {

    fun setupRecorder()
    fun startRecording(filePath: String)
    fun stopRecording()
    fun pauseRecording()
    fun resumeRecording()
    fun cancelRecording()
}
