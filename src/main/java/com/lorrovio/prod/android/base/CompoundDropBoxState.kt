/*
 * Ready, open or closed states for a compound drop box.
 */
package com.lorrovio.prod.android.base

enum class CompoundDropBoxState {
    Ready,
    Open,
    Close
}
