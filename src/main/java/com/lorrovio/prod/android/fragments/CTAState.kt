/*
 * Declares the three values a CTAState can take.
 */
package com.lorrovio.prod.android.fragments

enum class CTAState {
    PlayVideo,
    EditThumbnail,
    CTAClick
}
