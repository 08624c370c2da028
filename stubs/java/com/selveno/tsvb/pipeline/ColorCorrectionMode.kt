// Stand-in for the video-effects SDK's colour correction modes (not served by any registry): the values the
// project names.
package com.selveno.tsvb.pipeline

enum class ColorCorrectionMode {
    NO_FILTER_MODE, PRESET_MODE
}
