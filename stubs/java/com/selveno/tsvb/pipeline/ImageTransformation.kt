// Stand-in for the video-effects SDK's frame rotations (not served by any registry).
package com.selveno.tsvb.pipeline

enum class ImageTransformation {
    ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
}
