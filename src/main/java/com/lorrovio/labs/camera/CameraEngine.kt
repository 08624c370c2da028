/*
 * Pairs each camera engine kind with an integer code that converts back.
 */
package com.lorrovio.labs.camera

enum class CameraEngine(val value: Int) {
    Modern(0),
    Legacy(1),
    X(2),
    GL(3);

    companion object {

        /**
         * A null or unmatched index returns engine unchanged, so index 3 gives GL while 7 gives
         * engine.
         */
        fun convertInt(engine: CameraEngine, index: Int? = null): CameraEngine {
            return when (index) {
                Legacy.value -> Legacy
                Modern.value -> Modern
                X.value -> X
                GL.value -> GL
                else -> engine
            }
        }
    }
}
