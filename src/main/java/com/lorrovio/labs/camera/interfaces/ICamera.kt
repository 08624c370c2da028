/*
 * Declares the camera lifecycle, recording, camera switching, timer and view transform operations
 * that an implementation must provide.
 */
package com.lorrovio.labs.camera.interfaces

interface ICamera {

    fun startCamera()
    fun stopCamera()
    fun resetCamera()

    fun startRecording(filePath: String? = null)
    fun stopRecording()
    fun pauseRecording()
    fun resumeRecording()
    fun cancelRecording()
    fun switchCamera()
    fun startTimer()

    /**
     * These three preview hooks have empty default bodies, so implementers may leave them out.
     */
    fun startPreview() {}
    fun refreshPreview() {}
    fun updatePreview() {}
    fun configureTransform(viewWidth: Int, viewHeight: Int)
}
