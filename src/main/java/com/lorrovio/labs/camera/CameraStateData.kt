/*
 * Holds optional details for a camera state; duration defaults to -1, not null.
 */
package com.lorrovio.labs.camera

import kotlin.reflect.KClass

class CameraStateData(
    val message: String? = null,
    val duration: Int? = -1,
    val content: Any? = null,
    val contentClass: KClass<*>? = null
)
