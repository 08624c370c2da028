/*
 * Names the events a video list adapter reports, from loading to selection changes.
 */
package com.lorrovio.prod.android.adapters

enum class VideoAdapterState {
    Ready,
    Loading,
    Update,
    Error,
    VideoTapped,
    VideoRemoved,
    VideoAdded,
    VideoInsert,
    SelectionModeToggle,
    AddToSelectionList,
    RemoveFromSelectionList,
    SelectionReset
}
