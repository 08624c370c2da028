/*
 * Declares folder and label endpoints that all use GET on /app/api/api.php at the host root, where
 * the caller's "method" query value picks the operation. Every parameter, including names and ids,
 * goes in the URL-encoded query string, and every call carries the authorization header. Reads
 * decode into Folder or LabeledContent arrays. Changes return Call<Void>, so only the response
 * status reports their outcome.
 */
package com.lorrovio.labs.api.services

import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.api.classes.LabeledContent
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface FolderServices {
    @GET("/app/api/api.php")
    fun getFolders(@Query("method") method: String ,
                   @Header("authorization") auth: String)
            : Call<Array<Folder>>

    /**
     * Deletes through a GET; the folder is named by its tagId.
     */
    @GET("/app/api/api.php")
    fun deleteFolder(@Query("method") method: String,
                     @Query("tagId") tagId: String,
                     @Header("authorization") auth: String): Call<Void>

    /**
     * The parentTagId places the new folder under that parent; the created Folder is returned.
     */
    @GET("/app/api/api.php")
    fun addFolder(@Query("method") method: String,
                  @Query("name") name: String,
                  @Query("parentTagId") parentTagId: String,
                  @Header("authorization") auth: String): Call<Folder>

    /**
     * Renames the folder given by tagId to the new name.
     */
    @GET("/app/api/api.php")
    fun updateFolder(@Query("method") method: String,
                     @Query("name") name: String,
                     @Query("tagId") tagId: String,
                     @Header("authorization") auth: String): Call<Void>

    /**
     * Returns the folders attached to one item, given by its thingId.
     */
    @GET("/app/api/api.php")
    fun getLabelsForItem(@Query("method") method: String,
                         @Query("thingId") thingId: String,
                         @Header("authorization") auth: String): Call<Array<Folder>>

    @GET("/app/api/api.php")
    fun getAllLabeledContent(@Query("method") method: String,
                             @Header("authorization") auth: String)
            : Call<Array<LabeledContent>>

    /**
     * The assetType query value selects which group set the server returns.
     */
    @GET("/app/api/api.php")
    fun getClientGroups(@Query("method") method: String,
                        @Query("assetType") assetType: String,
                        @Header("authorization") auth: String)
            : Call<Array<Folder>>

    /**
     * Has the same parameters as labelItem; only the "method" value the caller passes chooses
     * which operation runs.
     */
    @GET("/app/api/api.php")
    fun unlabelItem(@Query("method") method: String,
                    @Query("tagId") tagId: String,
                    @Query("thingId") thingId: String,
                    @Header("authorization") auth: String): Call<Void>

    @GET("/app/api/api.php")
    fun labelItem(@Query("method") method: String,
                  @Query("tagId") tagId: String,
                  @Query("thingId") thingId: String,
                  @Header("authorization") auth: String): Call<Void>
}
