package com.lorrovio.prod.android.adapters

/**
 * Events of the category list: loaded, loading, failed, or row tapped.
 */
enum class WaysToUseVideoEnum {
    Ready,
    Loading,
    Error,
    Click
}
