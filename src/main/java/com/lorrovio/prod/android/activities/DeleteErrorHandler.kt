/*
 * An error callback that does nothing, used with doOnError during account deletion.
 */
package com.lorrovio.prod.android.activities

object DeleteErrorHandler: ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
    }
}
