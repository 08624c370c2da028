package com.selveno.tsvb.frame

/**
 * Common view of a frame: its pixel format and its size.
 */
interface Frame {

    fun frameFormat(): ImageFormat

    fun width(): Int

    fun height(): Int
}
