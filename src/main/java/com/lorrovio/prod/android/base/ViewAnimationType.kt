/*
 * Two animation kinds, fade in and fade out, with no behavior.
 */
package com.lorrovio.prod.android.base

enum class ViewAnimationType {
    FadeIn,
    FadeOut
}
