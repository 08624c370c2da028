/*
 * Uploads a video's thumbnail by posting its raw bytes to an encoder URL chosen by environment,
 * then passes the HTTP status message to an optional delegate. It plugs into ApiRequestBase by
 * overriding the hooks for the URL, the request body, request building and response translation.
 */
package com.lorrovio.labs.api.utils

import android.content.Context

import com.lorrovio.labs.api.Api
import com.lorrovio.labs.common.enums.Environment
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import java.io.File

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.apache.commons.io.FileUtils

class ThumbnailUtil(context: Context, private val videoId: String, private val mImageData: ByteArray) : ApiRequestBase<Response>(context) {

    private var delegate: ThumbnailUpdateDelegate? = null

    fun setDelegate(delegate: ThumbnailUpdateDelegate) {
        this.delegate = delegate
    }

    override fun getApiRequestUrl(context: Context): String {
        val thumbnailUpdateUrl: String

        // DEV and LOCAL share the dev host, and every other environment uses the production host.
        // For videoId "abc" the query ends in name=abc.jpg, with the id appended unescaped.
        if (Api.environment === Environment.DEV || Api.environment === Environment.LOCAL)
            thumbnailUpdateUrl = "https://dev.app.thumbnails.example/app/include/hdfvr/jpg_encoder_download.php?name=" + videoId + ".jpg"
        else
            thumbnailUpdateUrl = "https://app.thumbnails.example/app/include/hdfvr/jpg_encoder_download.php?name=" + videoId + ".jpg"

        return thumbnailUpdateUrl
    }

    override fun createRequestBody(): RequestBody {
        // The image bytes are sent as application/octet-stream.
        return RequestBody.create(MEDIA_TYPE_JPG, mImageData)
    }

    override fun createRequest(builder: Request.Builder, requestBody: RequestBody): Request {
        // The POST is built through OkHttp3Instrumentation so that New Relic can instrument the
        // request.
        return OkHttp3Instrumentation.build(builder.post(requestBody))
    }

    override fun translateResponse(response: Response): Response {
        // Without a delegate the response passes through with no notice, and message() is the HTTP
        // status text, such as "OK".
        if (delegate != null) {
            delegate!!.thumbnailUpdateEvent(response.message())
        }

        return response
    }

    interface ThumbnailUpdateDelegate {
        fun thumbnailUpdateEvent(message: String)
    }

    companion object {
        private val MEDIA_TYPE_JPG = MediaType.parse("application/octet-stream")

        /**
         * Returns null instead of throwing when the file can't be read, so callers must check the
         * result before passing the bytes to the constructor.
         */
        fun getBytesFromFile(file: File): ByteArray? {
            var imgBytes: ByteArray? = null
            try {
                imgBytes = FileUtils.readFileToByteArray(file)
            } catch (ignored: Exception) {
            }

            return imgBytes
        }
    }

}
