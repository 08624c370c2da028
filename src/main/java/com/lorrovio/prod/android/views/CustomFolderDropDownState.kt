/*
 * Events that the folder dropdown reports to the observer given to load.
 */
package com.lorrovio.prod.android.views

enum class CustomFolderDropDownState {
    Ready,
    Updated,
    Tapped,
    Opened,
    Closed,
    AddEdit,
    Error
}
