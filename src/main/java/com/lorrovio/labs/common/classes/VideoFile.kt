/*
 * Wraps one video that is reached through a content or file Uri and, optionally, a file path. Its
 * descriptor, stream, size and validity properties open a new descriptor from context and uri each
 * time they are read, so both must be set first; the companion builders set them only when a
 * context is passed. getVideoMetadata opens a retriever through getMediaMetadataRetriever, copies
 * each tag as a string into local, parses the typed fields from those strings, and releases the
 * retriever in finally.
 */
package com.lorrovio.labs.common.classes

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Size
import android.webkit.MimeTypeMap
import com.fullstory.instrumentation.InstrumentInjector
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream

class VideoFile {
    /**
     * Every descriptor-based getter returns null when context or uri is null.
     */
    var context: Context? = null
    var uri: Uri? = null
    var filePath: String? = null

    /**
     * Opens a new read-only descriptor on each access; the caller owns it and must close it, as
     * fileSize and isValid do with use.
     */
    val parcelFileDescriptor: ParcelFileDescriptor?
        get() = if (context != null && uri != null) context?.contentResolver?.openFileDescriptor(uri!!, "r") else null

    /**
     * Each read opens another descriptor, so two reads give two different descriptors.
     */
    val fileDescriptor: FileDescriptor?
        get() = parcelFileDescriptor?.fileDescriptor

    val inputStream: FileInputStream
        get() = FileInputStream(fileDescriptor)

    /**
     * Opens in "rw" mode; AutoCloseOutputStream closes the descriptor when the stream is closed,
     * so closing the stream is enough.
     */
    val outputStream: FileOutputStream
        get() = ParcelFileDescriptor.AutoCloseOutputStream(if (context != null && uri != null) context?.contentResolver?.openFileDescriptor(uri!!, "rw") else null)

    /**
     * Built only from filePath. After buildFromUri this is the Uri's path component, which need
     * not name a file on disk.
     */
    val file: File?
        get() = if (filePath == null) null else File(filePath!!)

    /**
     * statSize is read from a descriptor that is closed right after; the result is 0 when no
     * descriptor can be opened.
     */
    val fileSize: Long
        get() = parcelFileDescriptor?.use { it.statSize } ?: 0

    /**
     * Gives false when context or uri is null, because no descriptor is opened then.
     */
    val isValid: Boolean
        get() = parcelFileDescriptor?.use { it.fileDescriptor.valid() } ?: false

    val fileExtension: String
        get() {
            // With no uri, a file Uri is built from filePath.
            val useUri = this.uri ?: Uri.fromFile(file)

            val fileExtension = if (useUri?.scheme == "content") {
                // getting extension
                val mimeTypeMap = MimeTypeMap.getSingleton()
                val cR = context?.contentResolver
                // The extension is resolved from the resolver's MIME type, not from the name, so a
                // content Uri without a suffix still gets one.
                val type = cR?.getType(useUri!!)
                mimeTypeMap.getExtensionFromMimeType(type)
            } else {
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(useUri!!.path ?: "")).toString())
            }

            // A null from either lookup becomes an empty string, so callers never get null.
            return (fileExtension ?: "")
        }

    /**
     * useContext overrides the stored context. If setDataSource throws, the retriever is released
     * before rethrowing, so a caller owns a retriever only after a successful return and must
     * release it.
     */
    fun getMediaMetadataRetriever(useContext: Context? = null): MediaMetadataRetriever {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(useContext ?: this@VideoFile.context, this@VideoFile.uri)
        } catch (e: Exception) {
            retriever.release()
            throw e
        }
        return retriever
    }

    /**
     * Each key is read in its own try, so one failing key leaves only that Local field empty and
     * the rest still load. The typed fields are parsed afterwards; a video that can't be opened
     * gets the fallback below.
     */
    fun getVideoMetadata(useContext: Context? = null, getThumbnail: Boolean? = false): VideoMetadata {
        // Declared outside the try so that finally can release it. It stays null if opening fails,
        // since getMediaMetadataRetriever has already released that retriever.
        var retriever: MediaMetadataRetriever? = null
        try {
            val mediaMetadataRetriever = this.getMediaMetadataRetriever(useContext).also { retriever = it }
            // Inside apply, local, size and thumbnail refer to the new VideoMetadata.
            return VideoMetadata().apply { // loading metadata into objects
                try {
                    local.width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try { // duration is reported in milliseconds, stored in seconds
                    // For example, "83500" becomes 83. A missing key becomes "0". A non-numeric
                    // value throws, is caught, and leaves local.duration as "".
                    local.duration = ((mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?: "0").toLong() / 1000).toString()
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.cdTrackNumber = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.album = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.author = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.composer = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPOSER) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.date = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.genre = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.year = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.numberOfTracks = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.writer = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_WRITER) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.mimeType = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.albumArtist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.discNumber = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.compilation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_COMPILATION) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.hasAudio = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.hasVideo = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.bitRate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.location = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                try {
                    local.videoRotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) ?: ""
                } catch (e: Exception) {
                    InstrumentInjector.log_d("Common", e.message ?: "Unknown Error")
                }
                // get thumbnail
                if (getThumbnail == true) {
                    try {
                        // Only an explicit true fetches a frame. The time is in microseconds, so 1
                        // with OPTION_CLOSEST asks for the frame nearest the start.
                        this.thumbnail = mediaMetadataRetriever.getFrameAtTime(
                            1,
                            MediaMetadataRetriever.OPTION_CLOSEST
                        )
                    } catch (e: Exception) {
                        InstrumentInjector.log_d("VideoFile", "Could not get the thumbnail :: " + e.message)
                    }
                }

                // A tag the video lacks reads as an empty Local string and keeps the field's
                // default.
                size = Size(local.width.toIntOrNull() ?: size.width, local.height.toIntOrNull() ?: size.height)
                // For example, width "1920" and height "" give Size(1920, 480), and a duration of
                // "" keeps 0.
                duration = local.duration.toIntOrNull() ?: duration
                rotation = local.videoRotation.toIntOrNull() ?: rotation
                // Decided only from rotation, never from width and height; 90 or 270, or any other
                // value, gives false.
                isLandscape = (rotation == 0 || rotation == 180)
                title = local.title
                // String.toBoolean is true only for the text "true" in any case; an empty or other
                // value gives false.
                hasVideo = local.hasVideo.toBoolean()
                hasAudio = local.hasAudio.toBoolean()
                bitRate = local.bitRate.toLongOrNull() ?: bitRate
            }
        } catch (e: Exception) { // something went wrong, create a blank metadata object
            return VideoMetadata().apply {
                size = Size(640, 480)
                duration = 0
                isLandscape = false
            }
        } finally {
            // Runs after either return value is built, so the retriever is released before the
            // caller receives the metadata.
            retriever?.release()
        }
    }

    companion object {
        /**
         * With a null context, every field stays null. Otherwise filePath is the Uri's path
         * component, or "" when uri is null.
         */
        fun buildFromUri(context: Context? = null, uri: Uri? = null): VideoFile {
            return VideoFile().apply {
                if (context != null) {
                    this.context = context
                    this.uri = uri
                    this.filePath = uri?.path ?: ""
                }
            }
        }
        /**
         * With a context, uri is always a file Uri. A null filePath gives a Uri for an empty path,
         * so the descriptor getters then try to open that.
         */
        fun buildFromFilePath(context: Context? = null, filePath: String? = null): VideoFile {
            return VideoFile().apply {
                if (context != null) {
                    this.context = context
                    this.filePath = filePath
                    this.uri = Uri.fromFile(File(filePath ?: ""))
                }
            }
        }
    }
}
