/*
 * Turns Android content and document Uris into filesystem paths, and builds directories and file
 * names under the app's internal files directory for video output. getPath chooses how to resolve
 * a Uri by its kind. Document Uris from the external-storage, downloads or media providers are
 * decoded from their document id. Other content Uris go through getDataColumn, which queries the
 * _data column, and file Uris return their own path. The directory helpers all start from
 * getOutputMediaDir, which returns filesDir or null; the video helpers apply !! to that result, so
 * they throw when it is null.
 */
package com.lorrovio.labs.common.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.fullstory.instrumentation.InstrumentInjector
import java.io.File

class FileUtil {
    companion object {
        /**
         * Passes the parsed Uri to the other overload and turns a null result into "", so callers
         * always get a String.
         */
        fun getPath(context: Context, string: String): String {
            val uri = Uri.parse(string)
            return getPath(context, uri) ?: ""
        }

        /**
         * Returns null for a document Uri from any other authority, for a scheme other than
         * content or file, and for any exception raised along the way.
         */
        fun getPath(context: Context, uri: Uri): String? {

            try {
                // DocumentProvider
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    // ExternalStorageProvider
                    if (isExternalStorageDocument(uri)) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // A document id here has the form "volume:relative/path". dropLastWhile
                        // drops trailing empty pieces, so an id like "primary:" has no split[1],
                        // and the resulting exception is caught below. Any colon after the first
                        // also cuts the path short.
                        val split =
                            docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val type = split[0]

                        // Only the primary volume resolves, against the external storage root; any
                        // other volume id gives null.
                        return if ("primary".equals(type, ignoreCase = true)) {
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            null
                        }
                        // TODO handle non-primary volumes
                    } else if (isDownloadsDocument(uri)) {

                        val id = DocumentsContract.getDocumentId(uri)
                        // A "raw:" id carries an absolute path after the 4-character prefix; for
                        // example, "raw:/storage/a.pdf" gives "/storage/a.pdf".
                        if (id.startsWith("raw:")) {
                            return id.substring(4)
                        }
                        // An "msf:" id carries a MediaStore row id, which is looked up by _id in
                        // the external Files table.
                        if (id.startsWith("msf:")) {
                            return getDataColumn(context, MediaStore.Files.getContentUri("external"), "_id=?", arrayOf(id.substring(4)))
                        }
                        // An id that is not numeric is resolved by querying the document Uri
                        // itself. A numeric id is appended to the public downloads content Uri and
                        // that row is queried.
                        val numericId = id.toLongOrNull()
                            ?: return getDataColumn(context, uri, null, null)
                        val uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            numericId
                        )
                        return getDataColumn(context, uri, null, null)
                    } else if (isMediaDocument(uri)) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split =
                            docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val type = split[0]

                        // Any type other than image, video or audio leaves this null, and
                        // getDataColumn then queries an empty parsed Uri in its place.
                        var contentUri: Uri? = null
                        when (type) {
                            "image" -> {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            "video" -> {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }
                            "audio" -> {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                        }

                        // The part after the colon is the row id that is matched against _id.
                        val selection = "_id=?"
                        val selectionArgs = arrayOf<String>(
                            split[1]
                        )

                        return getDataColumn(context, contentUri, selection, selectionArgs)
                    }
                } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                    return getDataColumn(context, uri, null, null)
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    return uri.path
                }
            } catch (e: Exception) {
                InstrumentInjector.log_e("Commons", "Unable to get path: " + e.message)
            }

            return null
        }

        /**
         * Get the value of the data column for this Uri. This is useful for
         * MediaStore Uris, and other file-based ContentProviders.
         *
         * @param context       The context.
         * @param uri           The Uri to query.
         * @param selection     (Optional) Filter used in the query.
         * @param selectionArgs (Optional) Selection arguments used in the query.
         * @return The value of the _data column, which is typically a file path.
         */
        fun getDataColumn(
            context: Context, uri: Uri?, selection: String?,
            selectionArgs: Array<String>?
        ): String? {

            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf<String>(
                column
            )

            try {
                // A null uri is replaced with an empty parsed Uri before the query runs.
                cursor =
                    context.contentResolver.query(uri ?: Uri.parse(""), projection, selection, selectionArgs, null)
                // Only the first row is read; a null or empty cursor returns null.
                if (cursor != null && cursor.moveToFirst()) {
                    // This throws IllegalArgumentException when the provider does not expose
                    // _data. Nothing here catches it, so it reaches the caller; getPath catches
                    // it.
                    val column_index = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(column_index)
                }
            } finally {
                // The finally block closes the cursor on the normal return and when an exception
                // is thrown.
                cursor?.close()
            }
            return null
        }


        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is ExternalStorageProvider.
         */
        fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is DownloadsProvider.
         */
        fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * @return Whether the Uri authority is MediaProvider.
         */
        fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * Returns the app's internal filesDir, creating it when it is missing; the result is null
         * only if the directory is absent and mkdirs fails.
         */
        fun getOutputMediaDir(callingActivity: Context): File? {
            var rootPath = callingActivity.filesDir

            if (!rootPath.exists()) {
                if (!rootPath.mkdirs()) {
                    InstrumentInjector.log_d("Artemis", "Failed to create directory")
                    rootPath = null
                }
            }

            return rootPath
        }

        /**
         * Same logic as the Context overload; Kotlin chooses this more specific overload for
         * AppCompatActivity arguments.
         */
        fun getOutputMediaDir(callingActivity: AppCompatActivity): File? {
            var rootPath = callingActivity.filesDir

            if (!rootPath.exists()) {
                if (!rootPath.mkdirs()) {
                    InstrumentInjector.log_d("Artemis", "Failed to create directory")
                    rootPath = null
                }
            }

            return rootPath
        }

        /**
         * Only a File object is returned; nothing is created on disk. The name is the current time
         * in milliseconds plus ".mp4", so two calls in the same millisecond get the same name.
         */
        fun getOutputMediaFile(context: Context): File {
            val mediaStorageDir = getOutputMediaDir(context)
            val mediaFile: File?
            // Create a media file name
            val timeStamp = System.currentTimeMillis()
            mediaFile = File("${mediaStorageDir?.path}/${timeStamp}.mp4")

            return mediaFile
        }

        fun getVideoTempFile(context: Context, videoId: String, part: Int): File {

            // Creates the per-video folder but not the file. For example, videoId "abc" and part 2
            // give <filesDir>/abc/abc_2.mp4. mkdirs returns false when the folder already exists,
            // and that result is ignored.
            val mediaStorageDir = File("${getOutputMediaDir(context)!!.absolutePath}/${videoId}/")
            mediaStorageDir.mkdirs()
            // Create a media file name
            val tempFiles = File("${mediaStorageDir.path}/${videoId}_${part}.mp4")

            return tempFiles
        }

        /**
         * A null videoId returns filesDir itself; otherwise the result is a subfolder named after
         * the id, created if needed.
         */
        fun getVideoTempDir(context: Context, videoId: String?): File {
            val mediaStorageDir: File?

            mediaStorageDir = if (videoId != null) {
                File("${getOutputMediaDir(context)!!.absolutePath}/${videoId}/")
            } else {
                File("${getOutputMediaDir(context)!!.absolutePath}/")
            }
            mediaStorageDir.mkdirs()

            return mediaStorageDir
        }

        /**
         * The result is always the "videos" subfolder of filesDir; it is created only if it does
         * not exist yet.
         */
        fun getVideoDirectory(context: Context): File {
            val mediaStorageDir = File("${getOutputMediaDir(context)!!.absolutePath}/videos")
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs()
            }

            return mediaStorageDir
        }

        /**
         * Only builds a string from the app id; nothing is checked or created. With no leading
         * slash, the path is relative.
         */
        fun getLocalAppImagesDirectory(appId: String): String {
            return "data/data/$appId/files/images"
        }

        fun getLocalAppVideosDirectory(appId: String): String {
            return "data/data/$appId/files/videos"
        }

    }
}
