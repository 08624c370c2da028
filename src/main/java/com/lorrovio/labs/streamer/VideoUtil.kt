/*
 * Helpers for video files. One scans raw bytes for a four-byte marker. The others write a JPEG
 * thumbnail taken from a VideoFile's metadata into a fixed file name under the app's images
 * directory, creating that directory first if needed.
 */
package com.lorrovio.labs.streamer

import android.content.Context
import android.graphics.Bitmap
import com.lorrovio.labs.common.classes.VideoFile
import com.lorrovio.labs.common.utils.FileUtil
import com.fullstory.instrumentation.InstrumentInjector
import java.io.File
import java.io.FileOutputStream

class VideoUtil {


    companion object {

        //find index of mdat box inside video file bytes, or -1 if there is none
        fun findMDAT(bytes: ByteArray): Int {
            val len = bytes.size
            // The loop stops four bytes before the end so bytes[i+3] stays in range. Arrays
            // shorter than four bytes give an empty range and fall through to -1.
            for (i in 0 until len - 3) {
                if (bytes[i].toInt() == 0x6d && bytes[i+1].toInt() == 0x64 &&
                    bytes[i+2].toInt() == 0x61 && bytes[i+3].toInt() == 0x74) {
                    // Returns the position of the first of the four matching bytes at the earliest
                    // match. Later matches are never examined.
                    return i
                }
            }

            return -1
        }



        /**
         * Returns the thumbnail file when a source is given. With no source it only logs and
         * returns a File with an empty path.
         */
        fun createThumbnail(context: Context, fromFile: VideoFile? = null, appId: String): File {

            InstrumentInjector.log_d("Medusa", "Requesting thumbnail with path :: ${fromFile?.filePath}")
            if (fromFile != null) {

                InstrumentInjector.log_d("Medusa", "Creating thumbnail, file is not null...")
                // Every call for the same appId resolves to the same path, so a new thumbnail
                // replaces the previous one.
                val thumbnailFile = getThumbnailFile(FileUtil.getLocalAppImagesDirectory(appId))
                if (!thumbnailFile.exists()) {
                    thumbnailFile.createNewFile()
                }
                // The thumbnail may be null. In that case nothing is written, but the (possibly
                // empty) file is still returned.
                val thumbnail = fromFile.getVideoMetadata(context, true).thumbnail

                // Opening the stream truncates any existing content before the compressed JPEG, at
                // quality 90, is written.
                val out = FileOutputStream(thumbnailFile)
                thumbnail?.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.close()

                return thumbnailFile
            }
            else {
                InstrumentInjector.log_d("Medusa", "Creating thumbnail but file IS null")
            }
            return File("")
        }

        fun getThumbnailFile(parentFolder: String): File {
            val file = File(parentFolder)
            // mkdirs also creates any missing ancestors, so the returned path's parent exists by
            // the time the file is created.
            if (!file.exists()) {
                file.mkdirs()
            }
            // For a parentFolder of "images" this yields "images/thumbnail.jpg".
            return File("$file/thumbnail.jpg")
        }
    }
}
