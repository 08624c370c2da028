/*
 * Callbacks for selecting or previewing a video and for the video library fragment being added or
 * removed.
 */
package com.lorrovio.labs.common.fragments

interface VideoLibraryCallback {
    fun onVideoSelected(id: String)
    fun onVideoPreview(id: String)
    fun onVideoLibraryFragmentAdded()
    fun onVideoLibraryFragmentRemoved()
}
