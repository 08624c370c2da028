/*
 * Video sources: camera, device, upload, library, screen recorder, or none.
 */
package com.lorrovio.prod.android.base

enum class EVideoType {
    None,
    Camera,
    Device,
    Upload,
    VideoLibrary,
    ScreenRecorder
}
