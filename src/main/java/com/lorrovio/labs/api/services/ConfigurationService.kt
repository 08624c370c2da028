/*
 * Fetches feature flags and camera configuration from host-root paths, with no authorization
 * header.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.CameraConfiguration
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET

interface ConfigurationService {
    /**
     * Returned as a raw JsonObject, so callers read flags by key rather than through a typed
     * class.
     */
    @GET("/feature-flags")
    fun features(): Call<JsonObject>

    @GET("/camera_config")
    fun cameraConfiguration(): Call<CameraConfiguration>
}
