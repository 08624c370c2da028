// Stand-in for the video-effects SDK's camera choice (not served by any registry).
package com.selveno.tsvb

enum class Camera {
    FRONT, BACK
}
