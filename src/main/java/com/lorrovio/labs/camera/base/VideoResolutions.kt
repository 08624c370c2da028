/*
 * Fixed video sizes stored in portrait form, with width smaller than height. landscapeSize builds
 * a new Size with the two swapped, for example 720x1280 becomes 1280x720.
 */
package com.lorrovio.labs.camera.base

import android.util.Size

enum class VideoResolutions(val size: Size) {
    VR360x640(Size(360, 640)),
    VR480x640(Size(480, 640)),
    VR720x1280(Size(720, 1280)),
    VR900x1600(Size(900, 1600)),
    VR1080x1920(Size(1080, 1920)),
    ;

    val landscapeSize: Size
        get() = Size(this.size.height, this.size.width)
}
