/*
 * Helpers for the camera code. createVideoFile builds on getVideoFile to place each recording in
 * its own folder, named by timestamp, under the video directory. Other helpers format recording
 * seconds, wrap state data and render views to drawables.
 */
package com.lorrovio.labs.camera.classes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.lorrovio.labs.camera.CameraStateData
import com.lorrovio.labs.common.utils.FileUtil
import com.fullstory.instrumentation.InstrumentInjector
import java.io.File
import java.util.Locale
import kotlin.reflect.KClass

internal const val TAG = "Artemis"

fun makeStateData(message: String? = null,
                  duration: Int? = -1,
                  content: Any? = null,
                  contentClass: KClass<*>? = null
) = CameraStateData(message, duration, content, contentClass)

fun Int.toCameraId() = this.toString()

fun Int.getRecordRunningTime(): String {
    return try {
        // Splits the seconds into minutes and the remainder, so 125 gives 02:05. Minutes are not
        // capped, so 3600 gives 60:00.
        return String.format(Locale.ENGLISH, "%02d:%02d", this / 60, this % 60)
    } catch (ex: Exception) {
        "00:00"
    }
}

fun getVideoFile(context: Context, subDirPath: String): File {
    val filePath = FileUtil.getVideoDirectory(context)
    val videoDir = File("$filePath/$subDirPath")
    // mkdirs creates the folder and any missing parents, and its result is not checked.
    videoDir.mkdirs()
    val video = "$videoDir/video.mp4"
    InstrumentInjector.log_i(TAG, "Using video file: $video")
    return File(video)
}

fun createVideoFile(context: Context, createIfNotExists: Boolean? = true): File {

   // The current time in milliseconds names the subfolder, so the file is always video.mp4 inside
   // a fresh folder.
   val videoFilePath = getVideoFile(context, System.currentTimeMillis().toString())
    val videoFile = File(videoFilePath.absolutePath)

    if (createIfNotExists == true && !videoFile.exists()) {
        videoFile.createNewFile()
    }

    return videoFile
}

/**
 * Returns quietly on an empty list instead of throwing.
 */
fun <T> MutableList<T>.removeLast() {
    if (this.isEmpty())
        return

    this.removeAt(this.size - 1)
}

fun View.createDrawable(): BitmapDrawable{
    val measureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    this.measure(measureSpec, measureSpec)

    val w = (this.measuredWidth + 15)
    val h = (this.measuredHeight)

    this.layout(0, 0, w, h)
    // The view was measured with UNSPECIFIED, so it takes its wanted size. A view that measures
    // zero wide or high makes createBitmap throw.
    val b = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_8888)
    val c = Canvas(b)
    c.translate((-this.scrollX).toFloat(), (-this.scrollY).toFloat())
    this.draw(c)
    this.isDrawingCacheEnabled = true
    val cacheBmp = this.drawingCache
    val viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true)
    this.destroyDrawingCache()

    return BitmapDrawable(this.resources, viewBmp)
}
