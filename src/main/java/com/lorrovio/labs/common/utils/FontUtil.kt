/*
 * Resolves each BaseFontType to a bundled font resource through ResourcesCompat.getFont. The when
 * has a branch for every constant and no fallback return, so adding a constant without a branch
 * stops the code from compiling. The Inter_ constants map to the inter_* fonts and the rest to the
 * avenir_* fonts of the same weight and slant.
 */
package com.lorrovio.labs.common.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.lorrovio.labs.common.R

class FontUtil {
	companion object {
		/**
		 * The font is loaded synchronously on the calling thread. The result is null when
		 * ResourcesCompat.getFont cannot retrieve the font.
		 */
		fun getTypeface(context: Context, fontType: BaseFontType): Typeface? {
			when (fontType) {
				BaseFontType.Inter_Bold -> {
					return ResourcesCompat.getFont(context, R.font.inter_bold)
				}
				BaseFontType.Inter_Medium -> {
					return ResourcesCompat.getFont(context, R.font.inter_medium)
				}
				BaseFontType.Inter_Regular -> {
					return ResourcesCompat.getFont(context, R.font.inter_regular)
				}
				BaseFontType.Inter_Semibold -> {
					return ResourcesCompat.getFont(context, R.font.inter_semibold)
				}
				BaseFontType.Black -> {
					return ResourcesCompat.getFont(context, R.font.avenir_black)
				}
				BaseFontType.BlackOblique -> {
					return ResourcesCompat.getFont(context, R.font.avenir_black_oblique)
				}
				BaseFontType.Book -> {
					return ResourcesCompat.getFont(context, R.font.avenir_book)
				}
				BaseFontType.BookOblique -> {
					return ResourcesCompat.getFont(context, R.font.avenir_book_oblique)
				}
				BaseFontType.Heavy -> {
					return ResourcesCompat.getFont(context, R.font.avenir_heavy)
				}
				BaseFontType.HeavyOblique -> {
					return ResourcesCompat.getFont(context, R.font.avenir_heavy_oblique)
				}
				BaseFontType.Light -> {
					return ResourcesCompat.getFont(context, R.font.avenir_light)
				}
				BaseFontType.LightOblique -> {
					return ResourcesCompat.getFont(context, R.font.avenir_light_oblique)
				}
				BaseFontType.Medium -> {
					return ResourcesCompat.getFont(context, R.font.avenir_medium)
				}
				BaseFontType.MediumOblique -> {
					return ResourcesCompat.getFont(context, R.font.avenir_medium_oblique)
				}
				BaseFontType.Oblique -> {
					return ResourcesCompat.getFont(context, R.font.avenir_oblique)
				}
				BaseFontType.Roman -> {
					return ResourcesCompat.getFont(context, R.font.avenir_roman)
				}
			}
		}
	}
}
