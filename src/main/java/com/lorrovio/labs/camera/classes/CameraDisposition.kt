/*
 * Holds front and rear camera levels with their video sizes, and finds the sizes both cameras
 * share.
 */
package com.lorrovio.labs.camera.classes

import android.util.Size

class CameraDisposition(val frontLevel: Int, val rearLevel: Int, val frontVideoSizes: List<Size>,val rearVideoSizes: List<Size>) {
    fun getCommonSizes(): List<Size> {
        val result = mutableListOf<Size>()
        // A size is added once even if either list repeats it, since Size compares by width and
        // height.
        frontVideoSizes.forEach { if (rearVideoSizes.contains(it) && !result.contains(it)) result.add(it)}
        rearVideoSizes.forEach { if (frontVideoSizes.contains(it) && !result.contains(it)) result.add(it)}
        return result.sortedBy { it.width }
    }
}
