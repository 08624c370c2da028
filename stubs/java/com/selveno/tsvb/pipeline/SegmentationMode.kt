// Stand-in for the video-effects SDK's segmentation orientation (not served by any registry): exactly the values
// CameraPipelineImpl's `when` expressions cover.
package com.selveno.tsvb.pipeline

enum class SegmentationMode {
    PORTRAIT, LANDSCAPE, AUTO
}
