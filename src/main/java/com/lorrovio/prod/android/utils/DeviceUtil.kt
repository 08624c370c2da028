/*
 * Reads an integer and a string from the given Resources and writes them to debug logs under the
 * tag "LorroVio". getSignature joins them as "depth :: resolution". logInfo logs the two values on
 * separate lines, while logSignature logs the joined form.
 */
package com.lorrovio.prod.android.utils

import android.content.res.Resources
import com.lorrovio.prod.android.R
import com.fullstory.instrumentation.InstrumentInjector

object DeviceUtil {
    fun getSWBucketDepth(resources: Resources) : Int {
        return resources.getInteger(R.integer.swBucketDepth)
    }

    fun getResolution(resources: Resources) : String {
        return resources.getString(R.string.resolution)
    }

    fun getSignature(resources: Resources): String {
        return "${getSWBucketDepth(resources)} :: ${getResolution(resources)}"
    }

    /**
     * Logs each value separately and does not log the combined signature.
     */
    fun logInfo(resources: Resources) {
        logSWBucketDepth(resources)
        logResolution(resources)
    }

    fun logSignature( resources: Resources) {
        InstrumentInjector.log_d("LorroVio", "SIGNATURE -> ${getSignature(resources)}")
    }

    fun logSWBucketDepth( resources: Resources) {
        InstrumentInjector.log_d("LorroVio", "DEVICE INFO -> SWBUCKETDEPTH :: ${getSWBucketDepth(resources)}")
    }

    fun logResolution( resources: Resources) {
        InstrumentInjector.log_d("LorroVio", "DEVICE INFO -> RESOLUTION :: ${getResolution(resources)}")
    }
}
