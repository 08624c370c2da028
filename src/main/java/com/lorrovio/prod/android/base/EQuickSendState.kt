/*
 * Quick send states with values 0 to 4 in declaration order.
 */
package com.lorrovio.prod.android.base

enum class EQuickSendState(val value: Int) {
    Start(0),
    Stopped(1),
    Success(2),
    Failure(3),
    Closed(4)
}
