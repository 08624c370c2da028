/*
 * Base fragment with empty open hooks for video taps, selection-mode changes, selection list edits
 * and upload cancels; subclasses override only what they need.
 */
package com.lorrovio.prod.android.base

import android.view.View

import com.lorrovio.labs.api.Video

open class BaseVideoFragment : BaseFragment() {

    open fun onVideoTapped(video: Video, view: View? = null) {

    }

    open fun handleAdapterSelectionModeChanged(isInDeleteMode: Boolean) {

    }

    open fun handleAddVideoToSelectionList(position: Int, video: Video) {

    }

    open fun handleRemoveVideoFromSelectionList(video: Video) {

    }

    open fun handleRemoveAllVideosFromSelection() {

    }

    open fun uploadCanceledFromAdapter() {

    }
}
