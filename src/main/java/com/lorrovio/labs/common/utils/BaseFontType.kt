/*
 * Names the typeface styles that FontUtil.getTypeface maps, one each, to bundled font resources.
 */
package com.lorrovio.labs.common.utils

enum class BaseFontType {
	Black,
	BlackOblique,
	Book,
	BookOblique,
	Heavy,
	HeavyOblique,
	Light,
	LightOblique,
	Medium,
	MediumOblique,
	Oblique,
	Roman,
	Inter_Bold,
	Inter_Medium,
	Inter_Regular,
	Inter_Semibold
}
