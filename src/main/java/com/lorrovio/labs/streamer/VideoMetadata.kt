/*
 * Video size, duration and orientation, plus a mutable rotation defaulting to 0.
 */
package com.lorrovio.labs.streamer

import android.util.Size

class VideoMetadata(val size: Size, val duration: Int, val isLandscape: Boolean) {
  var rotation = 0
}
