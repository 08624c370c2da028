/*
 * Pixel offsets for OutlineProvider; every type shifts only vertically.
 */
package com.lorrovio.prod.android.utils

enum class OutlineType(val xShift: Int, val yShift: Int) {
    Default(0,10),
    Shallow(0,5),
    Medium(0,20),
    Deep(0,30),
    Rocket(0,80),
    Off(0,0)

}
