/*
 * Describes a chroma color choice: id 0 means transparent, and any other id uses one fixed color
 * and asks for the real pixel.
 */
package com.lorrovio.labs.camera.classes

import android.graphics.Color

data class ChromaColor(val id: Int, val label: String, val  rgbColor: Int, var isExist:Boolean = false){
    companion object {
        val TRANSPARENT = 0
        val ALPHA_COLOR = 128
        /**
         * Alpha 128 with red, green and blue each at 255 gives half-opaque white.
         */
        val CHROMA_COLOR = Color.argb(ALPHA_COLOR, Color.red(Color.RED), Color.green(Color.GREEN), Color.blue(Color.BLUE))
    }

    fun getColor(): Int {
        return if (this.id == 0) {
            TRANSPARENT
        } else {
            CHROMA_COLOR
        }
    }

    fun shouldReplaceWithRealPixel(): Boolean {
        return id != 0
    }
}
