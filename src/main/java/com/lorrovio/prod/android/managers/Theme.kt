/*
 * Maps each selectable theme to the style resource it applies.
 */
package com.lorrovio.prod.android.managers

import com.lorrovio.prod.android.R

enum class Theme(val style: Int) {
    DEFAULT(R.style.AppTheme),
    REBRAND(R.style.AppTheme_Rebrand)
}
