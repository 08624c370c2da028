/*
 * Mutable camera settings: a start delay and an optional countdown of three seconds by default.
 */
package com.lorrovio.labs.camera.configurations

class CameraConfiguration {
    var delay: Long = 0L
    var countdownEnabled: Boolean = false
    var countdownDurationInSeconds: Int = 3
    var ignorePauseCountdown: Boolean = false
}
