package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.base.BaseRetrofit
import com.lorrovio.labs.api.callbacks.VideoDeleteCallback
import com.lorrovio.labs.api.callbacks.VideoMetaDataCallback
import com.lorrovio.labs.api.callbacks.VideoUpdateThumbnailCallback
import com.lorrovio.labs.api.callbacks.VideoUpdateTitleCallback
import com.lorrovio.labs.api.callbacks.VideosPagedCallback
import com.lorrovio.labs.api.deserializers.CTAFeatureObjectDeserializer
import com.lorrovio.labs.api.deserializers.CTAObjectDeserializer
import com.lorrovio.labs.api.deserializers.VideoDeleteDeserializer
import com.lorrovio.labs.api.deserializers.VideoMetaDataDeserializer
import com.lorrovio.labs.api.deserializers.VideoPageSettingsDeserializer
import com.lorrovio.labs.api.deserializers.VideoTrackingDeserializer
import com.lorrovio.labs.api.deserializers.VideoV2Deserializer
import com.lorrovio.labs.api.deserializers.VideosPagedDeserializer
import com.lorrovio.labs.api.deserializers.VideosPagedV2Deserializer
import com.lorrovio.labs.api.extensions.getOkHttpClient
import com.lorrovio.labs.api.services.CTAV2
import com.lorrovio.labs.api.services.VideosServices
import com.lorrovio.labs.api.services.VideosServicesV2
import com.lorrovio.labs.common.utils.UrlUtil
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.GsonBuilder
import io.reactivex.Observer
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.collections.List

/**
 * Class for handling API calls relating to videos.
 *
 * For all methods to work properly, an access token must be set.
 *
 */
class Videos: BaseClass(){

    /**
     * Both API groups are built once per Videos instance and share its access token and
     * environment through the inner class.
     */
    val v1 = V1()
    val v2 = V2()

    /**
     * Videos API endpoints for use with the V1 API
     *
     * @property list Get a list of videos
     * @property delete Delete a video
     * @property updateTitle Update a video title
     * @property updateThumbnail Update a video thumbnail
     * @property getVideoMetadata Get meta data for a video
     */
    inner class V1 internal constructor() {

        /**
         * Gets a list of videos from the user's videos.
         *
         * WARNING: This method is deprecated
         *
         * @param callback A callback that is either filled with results or contains an error.
         * @param pageNumber An optional integer that determines which page of data to return.
         * @param pageSize Size of the possible list of results (default: 100 videos).
         * @param searchTerm An optional string to filter results by. If is it null or empty, all
         *           results are processed.
         * @param labelId An optional string that represents which label to filter by. If is it null
         *           or empty, all results are processed.
         *
         * @see VideoListInfo
         *
         */
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun list(callback: VideosPagedCallback, pageNumber: Int? = 0, pageSize: Int? = 100, searchTerm: String? = "", labelId: String? = ""){
            // Every call checks the token first; with an empty token no request is built and the
            // callback gets the fixed error text instead.
            if(accessToken.isNotEmpty()){
                val gson = GsonBuilder()
                    .registerTypeAdapter(
                        VideoListInfo::class.java,
                        VideosPagedDeserializer()
                    )
                    .create()
                Retrofit.Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(VideosServices::class.java)
                    .videosPaged(
                        MethodName.VideosPaged.value,
                        2,
                        pageNumber ?: 0,
                        pageSize ?: 100,
                        searchTerm ?: "",
                        labelId ?: "",
                        true,
                        accessToken)
                    .enqueue(object : Callback<VideoListInfo> {
                        override fun onResponse(
                            call: Call<VideoListInfo>,
                            response: Response<VideoListInfo>
                        ) {
                            val body = response.body()
                            if (response.isSuccessful && body != null) {
                                // A successful response with an empty body is reported through
                                // onVideosPagedError instead.
                                callback.onVideosPagedReturned(body)
                            } else {
                                callback.onVideosPagedError(response.message())
                            }
                        }

                        override fun onFailure(call: Call<VideoListInfo>, t: Throwable) {
                            // Falls back to a fixed text because localizedMessage may be null and
                            // the callback takes a non-null String.
                            callback.onVideosPagedError(t.localizedMessage ?: "Unknown error")
                        }
                    })

            } else {
                callback.onVideosPagedError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        /**
         * Deletes a video.
         *
         * WARNING: This method is deprecated
         *
         * @param callback A callback that triggers on delete events.
         * @param id Required string which represents the video id.
         *
         * @see Video
         *
         */
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun delete(callback: VideoDeleteCallback?, id: String){
            if(accessToken.isNotEmpty()) {
                val gson = GsonBuilder()
                    .registerTypeAdapter(
                        Delete::class.java,
                        VideoDeleteDeserializer()
                    )
                    .create()
                Retrofit.Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(VideosServices::class.java)
                    .deleteVideo(MethodName.Delete.value, id, accessToken)
                    .enqueue(object : Callback<Delete> {
                        override fun onResponse(
                            call: Call<Delete>,
                            response: Response<Delete>
                        ) {
                            val body = response.body()
                            if (response.isSuccessful && body != null) {
                                callback?.onVideoDeleteSuccess(body)
                            } else {
                                callback?.onVideoDeleteError(response.message())
                            }
                        }

                        override fun onFailure(call: Call<Delete>, t: Throwable) {
                            // localizedMessage may be null here; the throwable's text stands in.
                            callback?.onVideoDeleteError(t.localizedMessage ?: t.toString())
                        }
                    })
            } else {
                callback?.onVideoDeleteError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        /**
         * Updates a video's title.
         *
         * WARNING: This method is deprecated
         *
         * @param callback A callback that triggers on update title events.
         * @param title Required string that represents the updated title.
         * @param videoId Required string which represents a video uid.
         *
         * @see Video
         *
         */
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun updateTitle(callback: VideoUpdateTitleCallback?, title: String, videoId: String) {
            if(accessToken.isNotEmpty()) {
                val gson = GsonBuilder()
                    .create()
                // 30L and 5 are the values given to getOkHttpClient; the same pair is used in each
                // V1 call that sets a client.
                val httpClient = getOkHttpClient(30L, 5)
                val retrofit = Retrofit.Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val service = retrofit.create(VideosServices::class.java)
                service.updateTitle(MethodName.UpdateTitle.value, videoId, title, accessToken)
                    .enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (response.isSuccessful) {
                                callback?.onVideoUpdateTitleSuccess()
                            } else if (!response.isSuccessful) {
                                // On failure this reports the whole raw response description
                                // (method, code, URL) rather than only the status message, unlike
                                // the other calls.
                                callback?.onVideoUpdateTitleError(response.raw().toString())
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            callback?.onVideoUpdateTitleError(t.localizedMessage ?: t.toString())
                        }
                    })
            } else {
                callback?.onVideoUpdateTitleError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        /**
         * Updates a video's thumbnail.
         *
         * WARNING: This method is deprecated
         *
         * @param callback A callback that triggers on update thumbnail events.
         * @param videoId Required string which represents a video uid.
         * @param imageAsByteArray this is the new thumbnail represented as a ByteArray.
         * @param customThumbnail defaults to false
         *
         * @see Video
         *
         */
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun updateThumbnail(callback: VideoUpdateThumbnailCallback? = null, videoId: String, imageAsByteArray: ByteArray, customThumbnail: Boolean? = false) {
            if(accessToken.isNotEmpty()) {
                // The body is labelled as generic binary, matching the content type header passed
                // to the service below.
                val MEDIA_TYPE = MediaType.parse("application/binary")
                val httpClient = getOkHttpClient(30L, 5)
                val gson = GsonBuilder()
                    .create()
                val retrofit = Retrofit.Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val file = imageAsByteArray
                val requestBody = RequestBody.create(MEDIA_TYPE, file)

                val service = retrofit.create(VideosServices::class.java)
                // The file name sent is the video id with ".jpg" appended, whatever the bytes
                // actually encode. The body length is sent as the byte count in decimal, so a 2048
                // byte image sends "2048".
                service.updateThumbnail("$videoId.jpg", customThumbnail ?: false, accessToken, file.size.toString(),  "no-cache", "application/binary", requestBody)
                .enqueue(object : Callback<Void> {
                       override fun onResponse(call: Call<Void>, response: Response<Void>) {
                           // Logs the status code, body and raw response for every thumbnail
                           // reply, successful or not.
                           InstrumentInjector.log_d("Api", "Update Thumbnail for id : ${videoId} -> (${response.code()}) ${response.body().toString()} - ${response.raw()}")
                           if (response.isSuccessful) {
                               callback?.onVideoUpdateThumbnailSuccess(response.message())
                           } else if (!response.isSuccessful) {
                               callback?.onVideoUpdateThumbnailError(response.message())
                           }
                       }

                       override fun onFailure(call: Call<Void>, t: Throwable) {
                           callback?.onVideoUpdateThumbnailError(t.localizedMessage ?: t.toString())
                       }
                   })
            } else {
                callback?.onVideoUpdateThumbnailError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        /**
         * Retrieves the meta data for a video. Cache is disabled for this method.
         *
         * WARNING: This method is deprecated
         *
         * @param callback Triggers on success or error events.
         * @param videoId required string Id (uid) of the video to get meta data from.
         *
         * @see VideoMetadata
         *
         */
        @Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        @Throws(IOException::class)
        fun getVideoMetadata(callback: VideoMetaDataCallback, videoId: String){
            if(accessToken.isNotEmpty()) {
                val gson = GsonBuilder()
                    .registerTypeAdapter(
                        VideoMetadata::class.java,
                        VideoMetaDataDeserializer()
                    )
                    .create()
                    val httpClient = getOkHttpClient(30L, 5)
                    // Clears the client's disk cache, if one is configured, before the request, so
                    // a stale metadata response cannot be served; together with the "no-cache"
                    // header this keeps results fresh.
                    httpClient.cache()?.delete()

                    Retrofit.Builder()
                        .baseUrl(UrlUtil.getUrl(environment))
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(VideosServices::class.java)
                        .getMetaData(MethodName.GetVideoMetadata.value, videoId, "no-cache")
                        .enqueue(object : Callback<VideoMetadata> {
                            override fun onResponse(
                                call: Call<VideoMetadata>,
                                response: Response<VideoMetadata>
                            ) {
                                val body = response.body()
                                if(response.isSuccessful && body != null){
                                    callback.onVideoMetaDataComplete(body)
                                } else {
                                    callback.onVideoMetaDataFailure(response.message())
                                }
                            }

                            override fun onFailure(call: Call<VideoMetadata>, t: Throwable) {
                                callback.onVideoMetaDataFailure(t.localizedMessage ?: t.toString())
                            }
                        })
        } else {
                callback.onVideoMetaDataFailure("API key is missing or invalid. Please check your data and try again.")
        }

    }
}

    /**
     * Videos API endpoints for use with the V2 API
     *
     * @property getVideoMetaData Gets a videos meta data
     * @property updateTitle Updates a videos title
     * @property updateThumbnail Updates a videos thumbnail
     * @property delete Deletes a video from the user's list of videos
     * @property getVideos Gets list of videos from the user's videos.
     * @property getTracking Gets a video's tracking info.
     * @property getPageSettings Gets the user's video page settings.
     * @property saveRecordingInformation Updates a video with video recording info.
     */
    inner class V2 internal constructor() {

        /**
         * CTA API endpoints for use with the V2 API
         *
         * @property feature Get the Feature Flag for Video CTA
         * @property get Get a videos call to action
         * @property create Create a videos call to action
         * @property update Update a videos call to action
         * @property delete Delete a videos call to action
         */
        inner class CTA internal constructor() {

            /**
             * Features the CTA Object if possible
             *
             * @param observer - Accepts CTAFeatureObject each piece will need to be checked for null
             */
            fun feature(observer: Observer<CTAFeatureObject>? = null){
                if(accessToken.isNotEmpty()) {

                    // Built for the V2 API with a custom deserializer; the trailing true is a flag
                    // of createRequest, and the nulls leave its other options unset.
                    val retrofit = BaseRetrofit.createRequest(
                        environment,
                        2,
                        CTAFeatureObjectDeserializer(),
                        CTAFeatureObject::class.java,
                        null,
                        null,
                        null,
                        true
                    )

                    retrofit
                        .create(CTAV2::class.java)
                        .getFeature(accessToken)
                        .enqueue(object : Callback<CTAFeatureObject> {
                            override fun onResponse(
                                call: Call<CTAFeatureObject>,
                                response: Response<CTAFeatureObject>
                            ) {
                                if(response.isSuccessful){
                                   // A successful response without a body yields a default
                                   // CTAFeatureObject, so callers must check each field for null
                                   // rather than the object itself.
                                   observer?.onNext(response.body() ?: CTAFeatureObject())
                                } else if(!response.isSuccessful) {
                                    observer?.onError(Throwable(response.message()))
                                }
                            }

                            override fun onFailure(call: Call<CTAFeatureObject>, t: Throwable) {
                                // Only the message is kept; the original throwable and its stack
                                // trace are not passed to the observer.
                                observer?.onError(Throwable(t.message))
                            }
                        })
                } else {
                    observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }

            /**
             * Gets the videos CTA
             *
             * @param observer Accepts a CTAObject
             */
            fun get(videoId: String, observer: Observer<CTAObject>? = null){
                if(accessToken.isNotEmpty()) {
                    BaseRetrofit.createRequest(
                        environment,
                        2,
                        CTAObjectDeserializer(),
                        CTAObject::class.java,
                        null,
                        null,
                        null,
                        true
                    )
                        .create(CTAV2::class.java)
                        .getCTA(videoId)
                        .enqueue(object : Callback<CTAObject> {
                            override fun onResponse(
                                call: Call<CTAObject>,
                                response: Response<CTAObject>
                            ) {
                                if(response.isSuccessful){
                                    observer?.onNext(response.body() ?: CTAObject())
                                } else if(!response.isSuccessful) {
                                    observer?.onError(Throwable(response.message()))
                                }
                            }

                            override fun onFailure(call: Call<CTAObject>, t: Throwable) {
                                observer?.onError(Throwable(t.message))
                            }
                        })
                } else {
                    observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }

            /**
             * Creates a videos CTA
             *
             * @param videoId
             * @param title the title of the CTA
             * @param link the link for the CTA
             * @param observer accepts a CTAObject. ID will need to be checked for null.
             */
            fun create(videoId: String, title: String, link: String, observer: Observer<CTAObject>? = null){
                if(accessToken.isNotEmpty()) {
                    val retrofit = BaseRetrofit.createRequest(
                        environment,
                        2,
                        CTAObjectDeserializer(),
                        CTAObject::class.java,
                        null,
                        null,
                        null,
                        true
                    )

                    // The request body holds exactly two keys, "title" and "link"; the same shape
                    // is used for update.
                    val hashMap = HashMap<String, String>()
                    hashMap["title"] = title
                    hashMap["link"] = link

                    retrofit
                        .create(CTAV2::class.java)
                        .createCTA(videoId, hashMap, accessToken)
                        .enqueue(object : Callback<CTAObject> {
                            override fun onResponse(
                                call: Call<CTAObject>,
                                response: Response<CTAObject>
                            ) {
                                if(response.isSuccessful){
                                    observer?.onNext(response.body() ?: CTAObject())
                                } else if(!response.isSuccessful) {
                                    observer?.onError(Throwable(response.message()))
                                }
                            }

                            override fun onFailure(call: Call<CTAObject>, t: Throwable) {
                                observer?.onError(Throwable(t.message))
                            }
                        })
                } else {
                    observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }

            /**
             * Updates a videos CTA
             *
             * @param videoId
             * @param title the title of the CTA
             * @param link the link for the CTA
             * @param observer accepts a CTAObject. ID will need to be checked for null.
             */
            fun update(videoId: String, title: String, link: String, observer: Observer<CTAObject>? = null){
                if(accessToken.isNotEmpty()) {
                    val retrofit = BaseRetrofit.createRequest(
                        environment,
                        2,
                        CTAObjectDeserializer(),
                        CTAObject::class.java,
                        null,
                        null,
                        null,
                        true
                    )

                    val hashMap = HashMap<String, String>()
                    hashMap["title"] = title
                    hashMap["link"] = link

                    retrofit.create(CTAV2::class.java).updateCTA(videoId, hashMap, accessToken).enqueue(object : Callback<CTAObject> {
                            override fun onResponse(
                                call: Call<CTAObject>,
                                response: Response<CTAObject>
                            ) {
                                if(response.isSuccessful){
                                    observer?.onNext(response.body() ?: CTAObject())
                                } else if(!response.isSuccessful) {
                                    observer?.onError(Throwable(response.message()))
                                }
                            }

                            override fun onFailure(call: Call<CTAObject>, t: Throwable) {
                                observer?.onError(Throwable(t.message))
                            }
                        })
                } else {
                    observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }

            /**
             * Deletes a videos CTA
             *
             * @param videoId
             * @param observer accepts a Boolean (true if it was deleted).
             */
            fun delete(videoId: String, observer: Observer<Boolean>? = null){
                if(accessToken.isNotEmpty()) {
                    // No deserializer or type is given because the response body is ignored;
                    // success alone yields true.
                    BaseRetrofit.createRequest(
                        environment,
                        2,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true
                    )
                        .create(CTAV2::class.java)
                        .deleteCTA(videoId, accessToken)
                        .enqueue(object : Callback<Void> {
                            override fun onResponse(
                                call: Call<Void>,
                                response: Response<Void>
                            ) {
                                if(response.isSuccessful){
                                    // Emits true on any 2xx status; a failure always goes to
                                    // onError, so false is never emitted.
                                    observer?.onNext(true)
                                } else if(!response.isSuccessful) {
                                    observer?.onError(Throwable(response.message()))
                                }
                            }

                            override fun onFailure(call: Call<Void>, t: Throwable) {
                                observer?.onError(Throwable(t.message))
                            }
                        })
                } else {
                    observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }

        }

        /**
         * A single CTA instance per V2 object; it reads the same token and environment as the
         * enclosing Videos.
         */
        val cta = CTA()

        /**
         * Get the meta data for a video
         *
         * @param videoId UID of the video
         * @param observer accepts a VideoMetadata
         */
        fun getVideoMetadata(videoId: String, observer: Observer<VideoMetadata>? = null){
            if(accessToken.isNotEmpty()) {
                // Although this is a V2 method, it builds a version 1 request and uses the V1
                // service and method name.
                BaseRetrofit.createRequest(
                    environment,
                    1,
                    VideoMetaDataDeserializer(),
                    VideoMetadata::class.java
                )
                    .create(VideosServices::class.java)
                    .getMetaData(MethodName.GetVideoMetadata.value, videoId, "no-cache")
                    .enqueue(object : Callback<VideoMetadata> {
                        override fun onResponse(
                            call: Call<VideoMetadata>,
                            response: Response<VideoMetadata>
                        ) {
                            if (response.isSuccessful) {
                                // Emits a default VideoMetadata when the body is empty, then
                                // completes. The error paths end on onError alone.
                                observer?.onNext(response.body() ?: VideoMetadata())
                                observer?.onComplete()
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<VideoMetadata>, t: Throwable) {
                            observer?.onError(Throwable(t.message))
                        }
                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Updates a videos title
         *
         * @param videoId UID of the video
         * @param title new title for the video
         * @param observer accepts a Boolean (true if it was updated).
         */
        fun updateTitle(videoId: String, title: String, observer: Observer<Boolean>? = null){
            if(accessToken.isNotEmpty()) {
                // Version 1 with no deserializer, since the title update returns no body to
                // decode.
                BaseRetrofit.createRequest(
                    environment, 1
                )
                    .create(VideosServices::class.java)
                    .updateTitle(MethodName.UpdateTitle.value, videoId, title, accessToken)
                    .enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (response.isSuccessful) {
                                observer?.onNext(true)
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            observer?.onError(Throwable(t.message))
                        }
                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Updates a videos thumbnail
         *
         * @param videoId UID of the video
         * @param imageAsByteArray the artwork or image in bytes format
         * @param customThumbnail is it custom
         * @param observer accepts a Boolean (true if it was updated).
         */
        fun updateThumbnail(videoId: String, imageAsByteArray: ByteArray, customThumbnail: Boolean, observer: Observer<Boolean>? = null){
            if(accessToken.isNotEmpty()) {

                val MEDIA_TYPE = MediaType.parse("application/binary")

                // Thumbnail upload here goes through the V2 service, unlike the metadata and title
                // calls, which stay on V1.
                val retrofit = BaseRetrofit.createRequest(
                    environment,
                    2
                )

                val requestBody = RequestBody.create(MEDIA_TYPE, imageAsByteArray)

                val service = retrofit.create(VideosServicesV2::class.java)

                // Same upload contract as the V1 call: id plus ".jpg" as the file name and the
                // array size as the length header. For example, a 512 byte array sends "512".
                service.updateThumbnail("$videoId.jpg", customThumbnail, accessToken, imageAsByteArray.size.toString(),  "no-cache", "application/binary", requestBody)
                    .enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (response.isSuccessful) {
                                observer?.onNext(true)
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            observer?.onError(Throwable(t.message))
                        }
                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Deletes a video and emits true on success, followed by onComplete; a failure ends on
         * onError alone.
         */
        fun delete(videoId: String, observer: Observer<Boolean>? = null){
            if(accessToken.isNotEmpty()) {
                BaseRetrofit.createRequest(
                    environment,
                    2
                )
                    .create(VideosServicesV2::class.java)
                    .delete(videoId, accessToken)
                    .enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (response.isSuccessful) {
                                observer?.onNext(true)
                                observer?.onComplete()
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            observer?.onError(Throwable(t.message))
                        }
                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Gets list of videos from the user's videos.
         *
         * @param pageNumber An integer that determines which page of data to return.
         * @param searchTerm A string to filter results by. If it is empty, all
         *           results are processed.
         * @param includeExtraData Boolean regarding which fields are returned.
         * @param observer accepts an Array of Video if successful.
         *
         * @see Video
         *
         */
        fun getVideos(pageNumber: Int, searchTerm: String, includeExtraData: Boolean? = null, observer: Observer<Array<Video>>? = null){
            if(accessToken.isNotEmpty()) {
                BaseRetrofit.createRequest(
                    environment,
                    2,
                    VideosPagedV2Deserializer(),
                    Array<Video>::class.java
                )
                    .create(VideosServicesV2::class.java)
                    .getVideos(
                        searchTerm, pageNumber, includeExtraData ?: false, true, accessToken
                    )
                    .enqueue(object : Callback<Array<Video>> {
                        override fun onResponse(
                            call: Call<Array<Video>>,
                            response: Response<Array<Video>>
                        ) {
                            if(response.isSuccessful){
                                // An empty body becomes an empty array, so an empty result and a
                                // missing body look the same to the observer.
                                observer?.onNext(response.body() ?: emptyArray())
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<Array<Video>>, t: Throwable) {
                            observer?.onError(Throwable(t.message))
                        }
                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Get a single video
         *
         * @param videoId
         * @param observer accepts a Video if successful. ID will need to be checked for null
         *
         * @see Video
         *
         */
        fun getVideo(videoId: String, observer: Observer<Video>? = null){
            if(accessToken.isNotEmpty()) {
                BaseRetrofit.createRequest(
                    environment,
                    2,
                    VideoV2Deserializer(),
                    Video::class.java
                )
                    .create(VideosServicesV2::class.java)
                    .getVideo(
                        videoId, true, accessToken
                    )
                    .enqueue(object : Callback<Video> {
                        override fun onResponse(call: Call<Video>, response: Response<Video>) {
                            if(response.isSuccessful){
                                // A default Video is emitted when the body is empty, which is why
                                // callers must check its id for null.
                                observer?.onNext(response.body() ?: Video())
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<Video>, t: Throwable) {
                            observer?.onError(Throwable(t.message))
                        }

                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Get a single videos tracking
         *
         * @param videoId
         * @param observer accepts a VideoTracking if successful.
         *
         * @see VideoTracking
         *
         */
        fun getTracking(videoId: String, observer: Observer<VideoTracking>? = null){
            if(accessToken.isNotEmpty()) {
                BaseRetrofit.createRequest(
                    environment,
                    2,
                    VideoTrackingDeserializer(),
                    VideoTracking::class.java
                )
                    .create(VideosServicesV2::class.java)
                    .getTracking(
                        videoId, accessToken
                    )
                    .enqueue(object : Callback<VideoTracking> {
                        override fun onResponse(call: Call<VideoTracking>, response: Response<VideoTracking>) {
                            if(response.isSuccessful){
                                observer?.onNext(response.body() ?: VideoTracking())
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<VideoTracking>, t: Throwable) {
                            observer?.onError(Throwable(t.message))
                        }

                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Get's user's video page settings
         *
         * @param observer accepts a VideoPageSettings if successful.
         *
         * @see VideoPageSettings
         *
         */
        fun getPageSettings(observer: Observer<VideoPageSettings>? = null){
            if(accessToken.isNotEmpty()) {
                BaseRetrofit.createRequest(
                    environment,
                    2,
                    VideoPageSettingsDeserializer(),
                    VideoPageSettings::class.java
                )
                    .create(VideosServicesV2::class.java)
                    .getPageSettings(
                        accessToken
                    )
                    .enqueue(object : Callback<VideoPageSettings> {
                        override fun onResponse(call: Call<VideoPageSettings>, response: Response<VideoPageSettings>) {
                            if(response.isSuccessful){
                                // The error paths, including the missing token case, end on
                                // onError alone.
                                observer?.onNext(response.body() ?: VideoPageSettings())
                                observer?.onComplete()
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<VideoPageSettings>, t: Throwable) {
                            observer?.onError(Throwable(t.message))
                        }

                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }



        /**
         * Sends the recording and virtual background types for model.videoId and emits true on any
         * successful status.
         */
        fun saveRecordingInformation(model: RecordingInformationModel, observer: Observer<Boolean>? = null){
            if(accessToken.isNotEmpty()) {
                val retrofit = BaseRetrofit.createRequest(
                    environment,
                    2,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true
                )

                val recordingInformation: HashMap<String, String> = HashMap()
                // Missing recording or background types are sent as empty strings rather than left
                // out, so both keys are always present.
                recordingInformation["recordingType"] = model.recordingType?.type ?: ""
                recordingInformation["virtualBackgroundType"] = model.virtualBackgroundType?.type ?: ""

                retrofit
                    .create(VideosServicesV2::class.java)
                    .saveRecordingInformation(model.videoId, recordingInformation, accessToken)
                    .enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (response.isSuccessful) {
                                observer?.onNext(true)
                            } else if (!response.isSuccessful) {
                                observer?.onError(Throwable(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            observer?.onError(Throwable(t.message))
                        }
                    })
            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

    }

    /**
     * Gets a list of videos from the user's videos through the V1 endpoint.
     *
     * @param pageNumber An optional integer that determines which page of data to return.
     * @param pageSize Size of the possible list of results (default: 100 videos).
     * @param searchTerm An optional string to filter results by. If is it null or empty, all
     *           results are processed.
     * @param labelId An optional string that represents which label to filter by. If is it null
     *           or empty, all results are processed.
     * @param observer accepts an Array of Video if successful.
     *
     * @see Video
     *
     */
    fun get(pageNumber: Int? = 0, pageSize: Int? = 100, searchTerm: String? = "", labelId: String? = "", observer: Observer<Array<Video>>? = null){
        val callback = object : VideosPagedCallback {
            override fun onVideosPagedReturned(videoListInfo: VideoListInfo) {
                // A null items list is treated as an empty page, so the observer still receives an
                // empty array rather than an error.
                val videos = (videoListInfo.items ?: emptyList()).toTypedArray()

                // Filter by labels locally, keeping videos tagged with the label id
                val filteredVideos =
                    if(labelId.isNullOrEmpty())
                        videos
                    else
                        videos.filter { video->
                            if (video.tags != null)
                                // Matching is exact string equality against each tag; a video with
                                // a null tag list is always dropped once a label id is given.
                                video.tags!!.any { tag -> tag == labelId }
                            else false

                        }.toTypedArray()

                // Only onNext or onError is ever sent from here; onComplete is never called, so
                // subscribers that wait for completion will not finish.
                observer?.onNext(filteredVideos)
            }

            override fun onVideosPagedError(errorMessage: String) {
                observer?.onError(Throwable(errorMessage))
            }
        }
        if(accessToken.isNotEmpty()) {
            // Calls through the shared Api.videos instance rather than this object's own v1, so
            // the token and environment used are whatever that instance holds at call time. The
            // null coalescing here repeats the defaults of list, which passes on non-null values
            // either way.
            Api.videos.v1.list(callback, pageNumber ?: 0, pageSize ?: 100, searchTerm ?: "", labelId ?: "")
        } else {
            observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
        }
    }

    /**
     * [MethodName] contains the method name suffixes for each Videos API call method.
     */
    private enum class MethodName(val value: String) {
        VideosPaged("GetVideosPaged"),
        Delete("DeleteVideo"),
        UpdateTitle("updateVideoName"),
        GetVideoMetadata("GetVideoMetaData")
    }
}
