/*
 * Mutable settings for one FFmpeg job, set field by field. Most fields are nullable, and the
 * chroma-key blend and similarity both default to 0.01.
 */
package com.lorrovio.labs.janus

class FFMPEGCommandObject {
    var chromaKeyColor: Int? = null
    var chromaKeyBlend: Float = 0.01f
    var chromaKeySimilarity: Float = 0.01f
    var quality: JanusQuality = JanusQuality()
    var cutStart: Int? = null
    var cutEnd: Int? = null
    var videoFilePath: String = ""
    var watermarkPath: String? = null
    var watermarkPosition: WatermarkPosition = WatermarkPosition.TopLeft
    var chromaKeyBackground: String? = null
    var captionFile: String? = null
}
