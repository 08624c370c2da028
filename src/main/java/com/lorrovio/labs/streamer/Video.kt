/*
 * Upload settings for one video, set once through build(); the defaults apply until then.
 */
package com.lorrovio.labs.streamer

class Video {

    var id: String = ""
    var path: String = ""
    var url: String = ""
    var maxRetries = 10
    var useNotif = false
    var deleteSourceFileWhenComplete = false
    var startUploadImmediately = false
    var hasBeenBuilt = false

    fun build(id: String, path: String, url: String, maxRetries: Int, useNotif: Boolean, deleteSourceFileWhenComplete: Boolean, startUploadImmediately: Boolean) {

        // Later calls are ignored, so the first values stay, though the public setters can still
        // change them.
        if (hasBeenBuilt) return

        this.id = id
        this.path = path
        this.url = url
        this.maxRetries = maxRetries
        this.useNotif = useNotif
        this.deleteSourceFileWhenComplete = deleteSourceFileWhenComplete
        this.startUploadImmediately = startUploadImmediately
        this.hasBeenBuilt = true
    }
}
