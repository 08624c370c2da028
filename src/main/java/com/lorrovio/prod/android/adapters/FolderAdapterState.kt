/*
 * States that FoldersAdapter reports to its observer, wrapped in FolderAdapterStateObject.
 */
package com.lorrovio.prod.android.adapters

enum class FolderAdapterState {
    Ready, Updated, Loading, FolderDeleted, DeleteTapped, EditTapped, Error
}
