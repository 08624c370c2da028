// Stand-in for the video-effects SDK's device orientations (not served by any registry).
package com.selveno.tsvb.pipeline

enum class DeviceOrientation {
    PORTRAIT, LANDSCAPE
}
