/*
 * Carries a reason and numeric code for IStream.onStreamFatalError, defaulting to an empty reason
 * and -1.
 */
package com.lorrovio.labs.streamer

class FatalError(
    var reason : String? = "",
    var code : Int? = -1
)
