package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.CameraConfiguration

/**
 * Asynchronous call back to know when a call has completed and the data is returned
 */
interface CameraConfigurationCallback {
    /**
     * Called after the succesfull api call gets the configuration
     */
    fun onCameraConfigurationSuccess(configuration: CameraConfiguration)

    /**
     * Called after the api call fails to execute.
     */
    fun onCameraConfigurationFailure(reason:String)
}
