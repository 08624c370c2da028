/*
 * Events CTAThumbnail sends to its observer for image, edit-button and banner taps.
 */
package com.lorrovio.prod.android.views

enum class CTAThumbnailState {
    PlayVideo,
    EditThumbnail,
    CTAClick
}
