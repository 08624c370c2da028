/*
 * Plain mutable holder of four feature flags, each false until set.
 */
package com.lorrovio.prod.android.base

/**
 * Features switched on or off for this build; BaseController.loadFeatures fills them from BuildConfig.
 */
class BaseFeatures {
    var allowCompression = false
    var allowRetakes = false
    var allowShortcuts = false
    var allowTeams = false
}
