/*
 * Edit video states whose Int values 0 to 5 match declaration order.
 */
package com.lorrovio.prod.android.base

enum class EEditVideoState(val value: Int) {
    Start(0),
    Stopped(1),
    Update(2),
    Delete(3),
    Download(4),
    Closed(5)
}
