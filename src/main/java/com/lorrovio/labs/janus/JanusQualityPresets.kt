/*
 * Three quality presets, each a single shared JanusQuality with default values.
 */
package com.lorrovio.labs.janus

object JanusQualityPresets {
    val HIGH = JanusQuality()
    val MEDIUM = JanusQuality()
    val LOW = JanusQuality()
}
