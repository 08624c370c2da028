/*
 * Folder states, each with an integer code. Ready is -1; the rest run 0 to 4.
 */
package com.lorrovio.prod.android.activities

enum class FolderMode(val value: Int) {
    Ready(-1),
    Creating(0),
    Updating(1),
    Editing(2),
    Listing(3),
    Saving(4);
}
