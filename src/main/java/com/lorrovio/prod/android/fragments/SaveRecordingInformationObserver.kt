/*
 * Logs an error when the emitted save result is false; a true result does nothing.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.common.base.BaseObserver
import com.fullstory.instrumentation.InstrumentInjector

class SaveRecordingInformationObserver : BaseObserver<Boolean>() {
    override fun onNext(next: Boolean) {
        if (!next) {
            InstrumentInjector.log_e("LorroVio", "SAVE_RECORDING_INFO :: Information did not save!")
        }
    }
}
