/*
 * Writes debug lines under one fixed tag through the imported instrumentation logger, but only
 * while shouldLog is true.
 */
package com.lorrovio.labs.common.base

import com.fullstory.instrumentation.InstrumentInjector

class ConfigLogger{

    private val TAG = "CommonsConfig"

    var shouldLog = true

    fun log(message: String){
        if(shouldLog) {
            InstrumentInjector.log_d(TAG, message)
        }
    }
}
