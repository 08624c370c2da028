// Stand-in for the video-effects SDK's pipeline modes (not served by any registry): the values the project names.
package com.selveno.tsvb.pipeline

enum class PipelineMode {
    NO_EFFECT, REPLACE
}
