/*
 * For example, 1920x1080 (2073600) against 1280x720 (921600) returns 1, while equal areas such as
 * 100x200 and 200x100 return 0.
 */
package com.lorrovio.labs.camera

import android.util.Size

/**
 * Orders sizes by pixel count (width times height), computed as Long so large sizes do not
 * overflow.
 */
class CompareSizesByArea : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int {
        return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
    }
}
