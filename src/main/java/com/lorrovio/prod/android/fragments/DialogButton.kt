/*
 * Holds the settings for one dialog button: its type, title, title colour, background resource,
 * click listener, and a text size that createRebrandButton can override.
 */
package com.lorrovio.prod.android.fragments

import android.view.View
import com.lorrovio.prod.android.R

class DialogButton(
        val type: DialogButtonType? = DialogButtonType.Default,
        val title: String,
        val titleColorResourceId: Int? = R.color.white,
        val backgroundResourceId: Int? = R.drawable.transparent,
        val listener: View.OnClickListener? = null
    ) {
        /**
         * This is an attribute resource id, not a size in pixels. It is set after construction
         * because it is not a constructor parameter.
         */
        var textSize: Int = R.attr.dialogButtonTextSize

        companion object {
            /**
             * Creates a button whose text size comes from textSize,
             * falling back to the default dialog button text size.
             */
            fun createRebrandButton(type: DialogButtonType? = null, title: String, titleColor: Int? = null, textSize: Int? = null, background: Int? = null, listener: View.OnClickListener? = null): DialogButton {
                // Nulls are passed through unchanged, so an omitted type, colour or background
                // stays null instead of taking the constructor defaults.
                val button = DialogButton(type, title, titleColor, background, listener)
                button.textSize = textSize ?: R.attr.dialogButtonTextSize
                return button
            }
        }
    }
