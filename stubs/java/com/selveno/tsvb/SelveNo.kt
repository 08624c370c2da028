// Stand-in for the entry object of the video-effects SDK (com.selveno.tsvb), whose sources are only partly present
// and which no registry serves. It loads nothing: the factory it hands out builds pass-through pipelines.
package com.selveno.tsvb

import android.content.Context

object SelveNo {
    fun initialize(context: Context) {}

    fun createSDKFactory(): SDKFactory = SDKFactory()
}
