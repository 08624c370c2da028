/*
 * Reports the Opened state to the fragment's observer three seconds after the call, and does
 * nothing if there is no observer.
 */
package com.lorrovio.labs.common.fragments

import kotlinx.coroutines.delay

suspend fun LivefireFragment.notifyOpenedAfterDelay() {
    delay(3000)
    observer?.onNext(makeState(LivefireState.Opened))
}
