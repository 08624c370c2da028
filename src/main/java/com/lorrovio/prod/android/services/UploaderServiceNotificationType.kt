/*
 * Lists upload notification states; the observer picks an entry from the streamer action, and
 * createNotification shows its message as the notification text.
 */
package com.lorrovio.prod.android.services

enum class UploaderServiceNotificationType(val code: Int, val message: String) {
    LOADING(-1, "Loading..."),
    UPLOADING(0, "Uploading..."),
    MARK_LIVE(0, "Marking Live.."),
    FINALIZING(0, "Finalizing..."),
    METADATA(0, "Setting Metadata..."),
    ENCODING(0, "Encoding..."),
    COMPLETE(0, "Your upload is complete!"),
    ERROR(1, "Your upload could not be started. Please try your request again"),

}
