/*
 * Default and three slide styles as plain constants, with no behavior.
 */
package com.lorrovio.prod.android.base

enum class TransformType {
    Default,
    Slide,
    ParallaxSlide,
    ReverseSlide,
}
