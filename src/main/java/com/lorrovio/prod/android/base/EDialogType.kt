/*
 * Dialog kinds, including success, error and warning variants.
 */
package com.lorrovio.prod.android.base

enum class EDialogType {
    Normal,
    Popup,
    Error,
    EmailSendSuccess,
    DeleteSuccess,
    Warning
}
