/*
 * Stores each emitted Video as the fragment's current video, then refreshes the thumbnail on the
 * UI thread with only a URL.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.base.getThumbnailUrlOrOriginalIfCustom

class ShareFragmentEditVideoCallback(private val fragment: ShareFragment) :
    BaseObserver<Video>() {

    override fun onNext(next: Video) {
        fragment.currentVideo = next
        fragment.runOnUiThread {
            // The video is read from the fragment inside the UI block, and a missing video gives
            // an empty URL.
            val thumbnailUrl = fragment.currentVideo?.getThumbnailUrlOrOriginalIfCustom() ?: ""

            fragment.setThumbnail(null,
                null,
                thumbnailUrl,
                null)
        }
    }
}
