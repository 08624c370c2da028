package com.lorrovio.labs.api.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * This annotation is used to mark a function with the API version it should be used with.
 * If functionality is added in a later version of the API, annotate the functions that use it with this ApiVersion
 * annotation.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiVersion(val version:Int)
