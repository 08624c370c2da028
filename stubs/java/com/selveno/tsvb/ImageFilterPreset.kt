// Stand-in for the video-effects SDK's colour filter presets (not served by any registry): the values the
// project names.
package com.selveno.tsvb

enum class ImageFilterPreset {
    CS_1
}
