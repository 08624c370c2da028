package com.lorrovio.labs.camera.classes

import android.util.Size

class CameraDisposition(val frontLevel: Int, val backLevel: Int, val frontCameraSizes: List<Size>,val backCameraSizes: List<Size>) {
    fun getCommonSizes(): List<Size> {
        val result = mutableListOf<Size>()
        // Keeps sizes both cameras support, each once; the second pass adds nothing new since the
        // first already covers the intersection.
        frontCameraSizes.forEach { if (backCameraSizes.contains(it) && !result.contains(it)) result.add(it)}
        backCameraSizes.forEach { if (frontCameraSizes.contains(it) && !result.contains(it)) result.add(it)}
        // Sorted by width only, so equal-width sizes keep their insertion order.
        return result.sortedBy { it.width }
    }
}
