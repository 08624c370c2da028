package com.lorrovio.labs.camera

/**
 * Three integers carried by a surface event: the surface format, then its width and height.
 */
class Vector3(val x: Int, val y: Int, val z: Int)
