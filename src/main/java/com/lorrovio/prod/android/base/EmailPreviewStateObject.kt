/*
 * Wraps one EmailPreviewState in a data class, giving value equality and copy().
 */
package com.lorrovio.prod.android.base

data class EmailPreviewStateObject (
    val state: EmailPreviewState
)
