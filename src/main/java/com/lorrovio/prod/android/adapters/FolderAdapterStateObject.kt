/*
 * Event sent to FoldersAdapter's observer: a state, plus an optional folder and message.
 */
package com.lorrovio.prod.android.adapters

import com.lorrovio.labs.api.classes.Folder

class FolderAdapterStateObject(val state: FolderAdapterState, val folder: Folder? = null, val message: String? = null)
