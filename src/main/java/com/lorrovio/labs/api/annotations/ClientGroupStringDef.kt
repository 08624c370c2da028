/*
 * Declares a marker annotation with no values for value parameters.
 */
package com.lorrovio.labs.api.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Dropped after compilation.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ClientGroupStringDef
