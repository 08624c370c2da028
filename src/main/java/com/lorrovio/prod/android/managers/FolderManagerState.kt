/*
 * Enumerates the states a folder manager reports, from ready and updated to folder changes,
 * labeling and error.
 */
package com.lorrovio.prod.android.managers

enum class FolderManagerState {
    Ready,
    Updated,
    FolderCreated,
    FolderEdited,
    FolderDeleted,
    VideoLabeled,
    ItemLabeled,
    ItemUnLabeled,
    Error
}
