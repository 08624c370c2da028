/*
 * Picks a theme from the build's THEME value and reads single attributes from that theme's style.
 * init must run before getStyle or any getter, because theme is lateinit and reading it earlier
 * throws. Each getter asks for exactly one attribute, so index 0 is that attribute. When the style
 * lacks it, the getter returns the given default or zero, false or an empty string.
 */
package com.lorrovio.prod.android.managers

import android.content.Context
import android.content.res.TypedArray
import com.lorrovio.prod.android.BuildConfig

object ThemeManager {
    private lateinit var theme: Theme

    fun init() {
        load()
    }

    @Suppress("UNUSED")
    fun setTheme(theme: Theme) {
        this.theme = theme
    }

    fun getStyle() = theme.style

    fun getString(context: Context, attribute: Int) = getTypedArray(context, attribute).getString(0) ?: ""

    fun getInt(context: Context, attribute: Int, default: Int? = null)
            = getTypedArray(context, attribute).getInt(0, default ?: 0)

    fun getBoolean(context: Context, attribute: Int, default: Boolean? = null)
            = getTypedArray(context, attribute).getBoolean(0, default ?: false)

    fun getFloat(context: Context, attribute: Int, default: Float? = null)
            = getTypedArray(context, attribute).getFloat(0, default ?: 0F)

    fun getColor(context: Context, attribute: Int, default: Int? = null)
            = getTypedArray(context, attribute).getColor(0, default ?: 0)

    fun getDrawable(context: Context, attribute: Int)
            = getTypedArray(context, attribute).getDrawable(0)

    fun getDimension(context: Context, attribute: Int)
            = getTypedArray(context, attribute).getDimension(0, 0f)

    fun getDimensionPixelSize(context: Context, attribute: Int)
            = getTypedArray(context, attribute).getDimensionPixelSize(0, 0)

    private fun load() {
        // Any value other than "REBRAND" falls back to DEFAULT.
        theme = when(BuildConfig.THEME) {
            "REBRAND" -> Theme.REBRAND
            else -> Theme.DEFAULT
        }
    }

    private fun getTypedArray(context: Context, attribute: Int): TypedArray {
        val attrToUse = intArrayOf(attribute)
        // Resolves the attribute against the selected style, not against the theme the context
        // already has applied.
        return context.theme.obtainStyledAttributes(theme.style, attrToUse)
    }
}
