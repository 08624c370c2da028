package com.lorrovio.labs.api.callbacks

import com.lorrovio.labs.api.LiveFireEvent

/**
 * Callback interface needed for retofit2 calls.
 */
interface LiveFireCallback {
    /**
     * When the liveFire returns, this function will be called with the eventList.
     */
    fun onLiveFireReturned(eventList:Array<LiveFireEvent>)

    /**
     * This function is called whenever an error occurs attempting submitting
     * the package call.
     */
    fun onLiveFireError(reason:String)

}
