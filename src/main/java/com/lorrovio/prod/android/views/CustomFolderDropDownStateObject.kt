/*
 * Event sent to that observer; only Tapped events carry a folder.
 */
package com.lorrovio.prod.android.views

import com.lorrovio.labs.api.classes.Folder

class CustomFolderDropDownStateObject(
    val state: CustomFolderDropDownState,
    val folder: Folder? = null
)
