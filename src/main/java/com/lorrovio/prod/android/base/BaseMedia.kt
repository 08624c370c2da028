/*
 * Builds ExoPlayer media sources for single-file MP4 playback and HLS streams, and builds content
 * URLs for a video id. Each URL uses the dev or prod host, chosen from
 * BaseController.appEnvironment unless forceProd is true. checkM3U8Exists sends a Volley GET to a
 * path and reports whether it answered as a single Boolean to an RxJava observer.
 */
package com.lorrovio.prod.android.base

import android.content.Context
import android.net.Uri

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.lorrovio.labs.common.enums.Environment
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import io.reactivex.Observer

object BaseMedia {

    /**
     * A new factory is made on every call, carrying a user agent built from the context; both
     * source builders below use it.
     */
    private fun getDataSourceFactory(context: Context): DefaultDataSourceFactory {
        return DefaultDataSourceFactory(context, Util.getUserAgent(context, "SampleApp"))
    }

    /**
     * The progressive source parses the container with the default extractor set, so it fits one
     * whole file such as the URL from getVideoContentMP4.
     */
    fun createMP4MediaSource(context: Context, uri: Uri): ProgressiveMediaSource {
        val extractorsFactory = DefaultExtractorsFactory()
        return ProgressiveMediaSource.Factory(getDataSourceFactory(context), extractorsFactory).createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Expects a playlist URL such as the one getHLSPathFromVideoId returns.
     */
    fun createHLSMediaSource(context: Context, uri: Uri): HlsMediaSource {
        return HlsMediaSource.Factory(getDataSourceFactory(context)).createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * forceProd is nullable, and only an explicit true picks the prod host, so both null and false
     * fall back to getMediaContentUrl; for example, videoId "abc" gives "<host>/HLS/abc/pls.m3u8".
     */
    fun getHLSPathFromVideoId(videoId: String, forceProd: Boolean? = false): String {
        val fileName = "HLS/$videoId/pls.m3u8"
        return if (forceProd == true) {
            "${getBaseMediaContentProdUrl()}/$fileName"
        } else {
            "${getMediaContentUrl()}/$fileName"
        }
    }

    /**
     * Uses the same host rule as the HLS path; id "abc" gives "<host>/abc_H264Main.mp4".
     */
    fun getVideoContentMP4(id: String, forceProd: Boolean? = false): String {
        val mp4Name = "${id}_H264Main.mp4"

        return if (forceProd == true) {
            "${getBaseMediaContentProdUrl()}/$mp4Name"
        } else {
            "${getMediaContentUrl()}/$mp4Name"
        }
    }

    /**
     * Every environment other than PROD maps to the dev host.
     */
    fun getMediaContentUrl(): String {
        return if (BaseController.appEnvironment != Environment.PROD) {
            getBaseMediaContentDevUrl()
        } else {
            getBaseMediaContentProdUrl()
        }
    }

    /**
     * lazy builds the queue on the first check, so BaseApplication.context must already be set by
     * then.
     */
    private val requestQueue by lazy { Volley.newRequestQueue(BaseApplication.context) }

    /**
     * Only onNext is ever called: true for any successful response and false for any Volley error,
     * such as an HTTP error status or no network. onComplete and onError are never sent, so each
     * call yields exactly one value.
     */
    fun checkM3U8Exists(path: String, observer: Observer<Boolean>) {
        val request = StringRequest(
            Request.Method.GET,
            path,
            Response.Listener<String>{
                observer.onNext(true)
            },
            Response.ErrorListener {
                observer.onNext(false)
            })

        // All checks share one request queue on the application context.
        requestQueue.add(request)
    }

    private fun getBaseMediaContentDevUrl() : String {
        return "https://dev.content.sampleapp.example"
    }

    private fun getBaseMediaContentProdUrl() : String {
        return "https://content.sampleapp.example"
    }
}
