/*
 * Enumerates four CTA edit states: enabled, disabled, title changed, link changed.
 */
package com.lorrovio.prod.android.views

enum class CTAEditState {
    ENABLED,
    DISABLED,
    TITLE_CHANGED,
    LINK_CHANGED
}
