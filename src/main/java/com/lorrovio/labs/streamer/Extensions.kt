/*
 * Helpers for a video stream's server calls: streamPart uploads one recorded part and
 * finalizeStream posts an mdat position and byte array to streamFinish. markVideoAsLive sends the
 * finished video's metadata under the MarkLiveRecordingComplete method, and pollVideoStatus
 * fetches the encoding status once. Each call builds its own HTTP client and Retrofit instance, so
 * no connection state is shared between calls. Results never come back as return values; they go
 * to the caller's callback, listener or observer, and isForbiddenError lets a caller classify a
 * failure message.
 */
package com.lorrovio.labs.streamer

import android.util.Log
import com.lorrovio.labs.api.extensions.getOkHttpClient
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.enums.Environment
import com.lorrovio.labs.common.extensions.toJson
import com.lorrovio.labs.common.http.HttpConnection
import com.lorrovio.labs.common.utils.UrlUtil
import com.google.gson.GsonBuilder
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The log tag for the mark-live size message.
 */
internal const val TAG = "Medusa"
/**
 * Passed as the first argument of Services.markLive on every mark-live request.
 */
internal const val methodNameMarkLive = "MarkLiveRecordingComplete"
/**
 * The outcome is always reported through the callback and never thrown. An empty array fails at
 * once without any network call.
 */
fun streamPart(
    environment: Environment,
    callback: IStreamPart,
    bytes: ByteArray,
    partNumber: Int,
    videoId: String
) {
    val url = UrlUtil.getOutlookStreamerUrl(environment)
    // The try covers only building and enqueuing; the request's own outcome arrives later in the
    // callback. The three failure paths carry distinct prefixes: (600) for a non-success status,
    // (489) for a transport failure, and (920) for an exception thrown here.
    try {
        // Only a non-empty part builds a new client and Retrofit instance. The size and part
        // number reach the service as text, so a 524288-byte part number 7 sends "524288" and "7".
        if (bytes.isNotEmpty()) {
            //define the type of file
            val requestFile = RequestBody.create(MediaType.parse("video/mp4"), bytes)
            //set how long to allow this request to take
            val client = OkHttpClient.Builder()
                    .writeTimeout(30, TimeUnit.MINUTES)
                    .readTimeout(30, TimeUnit.MINUTES)
                    .build()
            //configure rest adapter to return the response in a "gson" format
            val restAdapterBuilder = Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
            //use the stream interface instance
            val services = restAdapterBuilder.build().create(Services::class.java)
            //call the stream interface
            val results = services.streamPart(
                    "application/binary",
                    bytes.size.toString(),
                    "no-cache",
                    videoId,
                    partNumber.toString(),
                    requestFile
            )

            // A new response object is created for each part, and the part number and video id are
            // filled in only on success.
            val res = StreamPartResponse()
            // enqueue returns at once, and exactly one of onStreamPartSuccess or
            // onStreamPartFailure runs later for this part.
            results.enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    if(response.isSuccessful) {
                        // The response body is ignored: success is judged by the status alone, and
                        // res carries only the part number, as chunkNumber, and the video id.
                        res.chunkNumber = partNumber
                        res.videoId = videoId
                        callback.onStreamPartSuccess(res)
                    }
                    else if(!response.isSuccessful) callback.onStreamPartFailure("(600)${response.errorBody()}", partNumber)
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    // A transport error, such as a 30-minute timeout or no connection, reports the
                    // Throwable as rendered by toJson.
                    callback.onStreamPartFailure("(489)${t.toJson()}", partNumber)
                }

            })
        } else {
            // Reported synchronously, before streamPart returns, unlike the network outcomes.
            callback.onStreamPartFailure("Byte array was empty", partNumber)
        }
    } catch(e: Exception) {
       callback.onStreamPartFailure("(920)${e.toJson()}", partNumber)
    }
}

/**
 * The JSON body is built by hand, with the byte array serialized through toJson, and posted to
 * streamFinish/{id} with a 60000 ms timeout.
 */
internal fun finalizeStream(
        environment: Environment,
        id: String,
        position: Int,
        byteArray: ByteArray,
        listener: HttpConnection.Listener
) {
    val url = UrlUtil.getOutlookStreamerUrl(environment)
    val params = HashMap<String, String>()
    // The only header sets a JSON content type; params stays empty, so everything travels in the
    // body.
    val headers = HashMap<String, String>()
    headers["Content-Type"] = "application/json"

    // position is written as a bare JSON number, so for position 48 the body starts
    // {"mdatPosition" : 48, and the array follows as toJson renders it.
    val json = "{\"mdatPosition\" : $position,\"mdatArray\" : ${byteArray.toJson()}}"
    // id is placed into the path as given, so for id "abc" the POST goes to the streamer URL
    // followed by /streamFinish/abc.
    HttpConnection().connect(listener, "$url/streamFinish/$id", "POST", headers, params, json, 1000 * 60)
}

internal fun markVideoAsLive(
        environment: Environment,
        accessToken: String,
        video: MarkLiveVideoItem,
        callback: IMarkLive
) {
    // An empty token fails at once without any network call.
    if (accessToken.isNotEmpty()) {
        // Any exception while building or enqueuing is reported through onMarkLiveFailure with its
        // message.
        try {
            val jsonObj = JSONObject()
            jsonObj.put("url", video.url)
            jsonObj.put("width", video.width)
            jsonObj.put("height", video.height)
            // The codecs are fixed strings and are never read from the video item.
            jsonObj.put("videoCodec", "h264")
            jsonObj.put("audioCodec", "aac")
            jsonObj.put("duration", video.duration)
            Log.d(TAG, "Mark Live :: Video Size :: ${video.width} x ${video.height}")

            //set how long to allow this request to take
            val client = getOkHttpClient(180, 5)

            //configure rest adapter to return the response in a "gson" format
            val restAdapterBuilder = Retrofit.Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())

            // The same JSON metadata is sent twice, once as a field and once as a plain-text body
            // part.
            val security = RequestBody.create(MediaType.parse("text/plain"), jsonObj.toString())
            val services: Services = restAdapterBuilder.build().create(Services::class.java)
            // Arguments are passed by position: method name, video id, title, metadata JSON, the
            // literal "android", the access token, and then the plain-text body.
            val results = services.markLive(
                    methodNameMarkLive,
                    video.videoId,
                    video.title,
                    jsonObj.toString(),
                    "android",
                    accessToken,
                    security
            )

            // Only the HTTP status decides success; the success string joins the body, message,
            // raw response and headers with "::" between them.
            results.enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    if (response.isSuccessful) {
                        callback.onMarkLiveSuccess("${response.body()}::${response.message()}::${response.raw()}::${response.headers().toJson()}")
                    } else if (!response.isSuccessful) {
                        callback.onMarkLiveFailure("Could not finish the upload stream: ${response.raw()}")
                    }
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    // Falls back to the Throwable's description if it carries no message.
                    callback.onMarkLiveFailure(t.message ?: t.toString())
                }

            })
        } catch (e: Exception) {
            callback.onMarkLiveFailure(e.message ?: e.toString())
        }
    } else {
        callback.onMarkLiveFailure("Access Token not set. Call 'Poseidon.update(String)' before calling this method")
    }
}

/**
 * The custom deserializer turns the response into a VideoStatus. Each call makes one request, so
 * polling means calling this again.
 */
internal fun pollVideoStatus(
        environment: Environment,
        accessToken: String,
        videoId: String,
        observer : BaseObserver<VideoStatus>
) {
    val client = getOkHttpClient(60, 3)
    val url = UrlUtil.getApiUrl(environment,true)

    // Registering VideoStatusDeserializer on this Gson instance makes the converter parse the body
    // with it.
    val gson = GsonBuilder().registerTypeAdapter(VideoStatus::class.java, VideoStatusDeserializer()).create()
    //configure rest adapter to return the response in a "gson" format
    val restAdapterBuilder = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)

    //use the srtream interface instance
    val services: Services = restAdapterBuilder.build().create(Services::class.java)
    //call the stream interface
    val results =  services.pollVideoStatus(
        videoId = videoId,
        authorization = accessToken
    )

    // The observer receives exactly one onNext or one onError per call and never onComplete, so
    // the first event it gets is the final one.
    results.enqueue(object : Callback<VideoStatus?> {
        override fun onResponse(call: Call<VideoStatus?>, response: Response<VideoStatus?>) {
            if (response.isSuccessful) {
                // A successful response with an empty body ends with onError.
                response.body()?.let { observer.onNext(it) } ?: observer.onError(Error("Could not get the encoding status the upload stream: ${response.raw()}"))
            } else if (!response.isSuccessful) {
                observer.onError(Error("Could not get the encoding status the upload stream: ${response.raw()}"))
            }
        }

        override fun onFailure(call: Call<VideoStatus?>, t: Throwable) {
            observer.onError(t)
        }

    })

}

/**
 * The match ignores case, so for example "HTTP 403 Forbidden" or "code=403" both return true.
 */
internal fun String.isForbiddenError() : Boolean {
    // Lowercasing with the default locale makes each check case-insensitive: "Response{code=403,
    // message=}" matches through "code=403", while "code=404 Not Found" matches none of the
    // checks.
    return this.lowercase(Locale.getDefault()).contains("forbidden") ||
            this.lowercase(Locale.getDefault()).contains("code=403") ||
            this.lowercase(Locale.getDefault()).contains("message=forbidden")
}
