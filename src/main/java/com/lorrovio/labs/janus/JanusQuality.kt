/*
 * Holds encoding quality settings: a CRF, a frame rate and a bitrate in thousands.
 */
package com.lorrovio.labs.janus

data class JanusQuality(var crf: Int? = 18, var frameRate: Int? = 15, var bitRateInThousands: Int? = 10)
