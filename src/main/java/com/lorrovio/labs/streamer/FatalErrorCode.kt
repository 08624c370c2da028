/*
 * Lists fatal streaming failures, each pairing a user-facing reason with a numeric code; the codes
 * rise in steps of 100, from 100 for TooManyFailures to 1000 for SaveToLocalStorage, in
 * declaration order.
 */
package com.lorrovio.labs.streamer

/**
 * Both properties are var and each constant is a single shared instance, so reassigning a
 * constant's reason or code changes it for every later use of that constant.
 */
enum class FatalErrorCode(var reason : String? ="", var code : Int? = -1) {
    TooManyFailures("Failed to stream parts too many times. Network connectivity may be hampering streaming", 100),
    Timeout("The stream manager experienced a timeout, restarting th stream", 200),
    FailedToFindMDAT("The video did not contain an mdat, which means it will be unplayable", 300),
    StreamManagerBinderNotBound("The stream manager does not have a bound service, but requires one", 400),
    StreamFinishFailedNoUrl("Unable to finish the stream (no url returned)", 500),
    StreamFinishFailedNoMDAT("Unable to finish the stream (no url returned)", 600),
    FileNotFound("The file to stream could not be found, are you sure it exists?", 700),
    Unknown("The stream was stopped for an unknown reason", 800),
    PoorConnection("Failed to stream parts too many times. Network connectivity may be hampering streaming", 900),
    SaveToLocalStorage("Your video could not be saved to local storage for the following reason", 1000)
}
