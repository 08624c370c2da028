/*
 * Internal callback reporting whether marking a stream live succeeded, with the response text or a
 * failure reason.
 */
package com.lorrovio.labs.streamer

internal interface IMarkLive {
    fun onMarkLiveFailure(reason : String)
    fun onMarkLiveSuccess(response: String)
}
