/*
 * Holds one progress snapshot: an integer total plus status fields kept as strings, which stay
 * empty until set.
 */
package com.lorrovio.labs.janus

class FFMPEGProgress {
    var totalProgress = 0
    var frame = ""
    var fps = ""
    var q = ""
    var size = ""
    var time = ""
    var bitrate = ""
    var dup = ""
    var drop = ""
    var speed = ""
}
