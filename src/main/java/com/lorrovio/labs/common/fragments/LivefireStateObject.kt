package com.lorrovio.labs.common.fragments

//object that's passed back to the containing app
class LivefireStateObject(
    val state: LivefireState,
    val url: String? = null,
    val videoId: String? = null,
    val message: String? = null
)
