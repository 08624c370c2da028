/*
 * Upload queue events, from single-row edits through whole-table updates, flush and cancel.
 */
package com.lorrovio.prod.android.base

enum class EUploadQueueState {
    None,
    Add,
    Delete,
    DeleteAll,
    UpdateRow,
    UpdateTable,
    Flush,
    Finished,
    Queued,
    Canceled
}
