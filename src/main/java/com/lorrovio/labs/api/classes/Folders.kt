/*
 * Wraps folder and label calls on a remote service in callback-style methods that report to an
 * optional RxJava Observer. Each call on the inner V2 object first checks the inherited
 * accessToken, then builds a fresh Gson and Retrofit client for the inherited environment. It then
 * creates a FolderServices proxy and enqueues one asynchronous request whose first argument is a
 * fixed action name. The result reaches the caller only through onNext or onError on the observer,
 * after the method has returned. No state is kept between calls, and onComplete is never sent.
 */
package com.lorrovio.labs.api.classes

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.deserializers.FolderDeserializer
import com.lorrovio.labs.api.deserializers.FoldersDeserializer
import com.lorrovio.labs.api.deserializers.LabeledContentDeserializer
import com.lorrovio.labs.api.services.FolderServices
import com.lorrovio.labs.common.utils.UrlUtil
import com.google.gson.GsonBuilder
import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds no fields of its own beyond v2; the token and environment used by every request come from
 * BaseClass.
 */
class Folders : BaseClass() {

    /**
     * Inner rather than nested, so its methods read the enclosing Folders instance's accessToken
     * and environment each time they run and pick up their current values.
     */
    inner class V2 {

        /**
         * Fetches the folder list, with the response body turned into Array<Folder> by
         * FoldersDeserializer; a null observer still sends the request but discards the outcome.
         */
        fun getFolders(observer: Observer<Array<Folder>>? = null) {
            // An empty token short-circuits to the else branch: no client is built and no request
            // is sent, and the observer gets onError at once on the calling thread.
            if (accessToken.length > 0) {
                val gsonBuilder = GsonBuilder()
                val folderDeserializer = FoldersDeserializer()

                // The adapter is keyed on the exact type Array<Folder>, which matches the Callback
                // type below, so Gson hands the whole response body to FoldersDeserializer rather
                // than using its default array handling.
                gsonBuilder.registerTypeAdapter(Array<Folder>::class.java, folderDeserializer)
                val gson = gsonBuilder.create()

                // A new client is built on every call, so a change to environment between two
                // calls sends the second call to the URL UrlUtil gives for the new value.
                val retrofit = Retrofit
                    .Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()


                // Retrofit generates the FolderServices implementation from its interface
                // declarations; the HTTP method and paths live there, not here.
                val folderServices = retrofit.create(FolderServices::class.java)

                // The action name and the token are passed as plain string arguments; how they go
                // into the request is decided by FolderServices.
                val call = folderServices.getFolders("GetUserTags", accessToken)
                // enqueue returns at once; both callback methods run later, so the observer can be
                // called after getFolders has returned.
                call.enqueue(object : Callback<Array<Folder>> {
                    override fun onResponse(call: Call<Array<Folder>>, response: Response<Array<Folder>>) {
                        // A successful status sends the body through onNext exactly once.
                        if (response.isSuccessful) {
                            val folderList = response.body()

                            observer?.onNext(folderList!!)
                        } else if (!response.isSuccessful) {
                            // For any non-2xx status only the HTTP reason phrase is passed on, so
                            // the status code and error body do not reach the caller.
                            observer?.onError(Throwable(response.message()))
                        }
                    }

                    override fun onFailure(call: Call<Array<Folder>>, t: Throwable) {
                        // A transport or conversion failure is rewrapped in a new Throwable
                        // carrying just the message, so callers cannot tell failures apart by
                        // exception type.
                        observer?.onError(Throwable(t.message))
                    }
                })

            } else {
                // This message is the same in every method of V2, whatever the actual cause of the
                // empty token.
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Creates a folder and returns the created Folder as decoded by FolderDeserializer;
         * parentFolderId is optional.
         */
        fun addFolder(name: String, parentFolderId: String? = null, observer: Observer<Folder>? = null) {
            if (accessToken.length > 0) {
                val gsonBuilder = GsonBuilder()
                val folderDeserializer = FolderDeserializer()

                gsonBuilder.registerTypeAdapter(Folder::class.java, folderDeserializer)
                val gson = gsonBuilder.create()

                val retrofit = Retrofit
                    .Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()


                val folderServices = retrofit.create(FolderServices::class.java)

                // A null parentFolderId becomes an empty string, so the service argument is never
                // null; a top-level folder and an explicit empty id therefore send the same value.
                val call = folderServices.addFolder("AddUserTag", name, parentFolderId ?: "", accessToken)
                call.enqueue(object : Callback<Folder> {
                    override fun onResponse(call: Call<Folder>, response: Response<Folder>) {
                        if (response.isSuccessful) {
                            val folder = response.body()

                            // The single Folder from the response is emitted once; no list is
                            // refreshed here, so callers that hold a list from getFolders must
                            // update it themselves.
                            observer?.onNext(folder!!)
                        } else if (!response.isSuccessful) {
                            observer?.onError(Throwable(response.message()))
                        }
                    }

                    override fun onFailure(call: Call<Folder>, t: Throwable) {
                        observer?.onError(Throwable(t.message))
                    }
                })

            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        fun getFolder(id: String, observer: Observer<Folder>? = null) {
            // Not implemented; the observer is never called.
        }

        /**
         * Renames a folder; the response is typed Void, so the body is ignored and Gson needs no
         * custom adapter.
         */
        fun updateFolder(id: String, name: String, observer: Observer<Boolean>? = null) {
            if (accessToken.length > 0) {
                val gsonBuilder = GsonBuilder()

                val gson = gsonBuilder.create()

                val retrofit = Retrofit
                    .Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()


                val folderServices = retrofit.create(FolderServices::class.java)

                // The service takes name before id, the reverse of this method's parameter order,
                // so the two strings must not be swapped when this call is edited.
                val call = folderServices.updateFolder("UpdateUserTag", name, id, accessToken)
                call.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        if (response.isSuccessful) {
                            // true is the only value ever emitted; failure is reported through
                            // onError instead of false.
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
         * Deletes a folder by id and reports success as true; whether its labels on items are also
         * removed is up to the service.
         */
        fun deleteFolder(id: String, observer: Observer<Boolean>? = null) {
            if (accessToken.length > 0) {
                val gsonBuilder = GsonBuilder()

                val gson = gsonBuilder.create()

                val retrofit = Retrofit
                    .Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()


                val folderServices = retrofit.create(FolderServices::class.java)

                // Only the id and the token are sent alongside the action name.
                val call = folderServices.deleteFolder("DeleteUserTag", id, accessToken)
                call.enqueue(object : Callback<Void> {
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
         * Attaches the label or folder tagId to the item itemId; both ids are sent as given, with
         * no check for empty strings.
         */
        fun labelItem(tagId: String, itemId: String, observer: Observer<Boolean>? = null) {
            if (accessToken.length > 0) {
                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.create()

                val retrofit = Retrofit
                    .Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()


                val folderServices = retrofit.create(FolderServices::class.java)

                // The argument order is tag first, then item, matching this method's parameters.
                val call = folderServices.labelItem("TagThing", tagId, itemId, accessToken)
                call.enqueue(object : Callback<Void> {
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
         * Reverses labelItem for the same tagId and itemId pair, with the same true-or-error
         * reporting.
         */
        fun unLabelItem(tagId: String, itemId: String, observer: Observer<Boolean>? = null) {
            if (accessToken.length > 0) {
                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.create()

                val retrofit = Retrofit
                    .Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()


                val folderServices = retrofit.create(FolderServices::class.java)

                // The service method is spelled unlabelItem, unlike this method's name
                // unLabelItem.
                val call = folderServices.unlabelItem("UntagThing", tagId, itemId, accessToken)
                call.enqueue(object : Callback<Void> {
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
         * Lists the labels on one item, using the same FoldersDeserializer and Array<Folder>
         * result as getFolders.
         */
        fun getLabelsForItem(itemId: String, observer: Observer<Array<Folder>>? = null) {
            if (accessToken.length > 0) {
                val gsonBuilder = GsonBuilder()
                val folderDeserializer = FoldersDeserializer()

                gsonBuilder.registerTypeAdapter(Array<Folder>::class.java, folderDeserializer)
                val gson = gsonBuilder.create()

                val retrofit = Retrofit
                    .Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()


                val folderServices = retrofit.create(FolderServices::class.java)

                // itemId is the only argument beyond the action name and the token.
                val call = folderServices.getLabelsForItem("GetUserTagsForThing", itemId, accessToken)
                call.enqueue(object : Callback<Array<Folder>> {
                    override fun onResponse(call: Call<Array<Folder>>, response: Response<Array<Folder>>) {
                        if (response.isSuccessful) {
                            val folderList = response.body()

                            observer?.onNext(folderList!!)
                        } else if (!response.isSuccessful) {
                            observer?.onError(Throwable(response.message()))
                        }
                    }

                    override fun onFailure(call: Call<Array<Folder>>, t: Throwable) {
                        observer?.onError(Throwable(t.message))
                    }
                })

            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Fetches every labeled item for the token's account as Array<LabeledContent>, decoded by
         * LabeledContentDeserializer.
         */
        fun getAllLabeledContent(observer: Observer<Array<LabeledContent>>? = null) {
            if (accessToken.length > 0) {
                val gsonBuilder = GsonBuilder()
                val labeledContentDeserializer = LabeledContentDeserializer()

                // This adapter replaces FoldersDeserializer here because the response type
                // differs; registering the wrong type key would make Gson fall back to its default
                // decoding.
                gsonBuilder.registerTypeAdapter(Array<LabeledContent>::class.java, labeledContentDeserializer)
                val gson = gsonBuilder.create()

                val retrofit = Retrofit
                    .Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()


                val folderServices = retrofit.create(FolderServices::class.java)

                val call = folderServices.getAllLabeledContent("GetAllTaggedContent", accessToken)
                call.enqueue(object : Callback<Array<LabeledContent>> {
                    override fun onResponse(call: Call<Array<LabeledContent>>, response: Response<Array<LabeledContent>>) {
                        if (response.isSuccessful) {
                            val folderList = response.body()

                            observer?.onNext(folderList!!)
                        } else if (!response.isSuccessful) {
                            observer?.onError(Throwable(response.message()))
                        }
                    }

                    override fun onFailure(call: Call<Array<LabeledContent>>, t: Throwable) {
                        observer?.onError(Throwable(t.message))
                    }
                })

            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }

        /**
         * Fetches client groups of the given type as folders; unlike the other methods, it treats
         * some error statuses as an empty result.
         */
        fun getAllClientGroups(type: String, observer: Observer<Array<Folder>>? = null) {
            if (accessToken.length > 0) {
                val gsonBuilder = GsonBuilder()
                val folderDeserializer = FoldersDeserializer()

                gsonBuilder.registerTypeAdapter(Array<Folder>::class.java, folderDeserializer)
                val gson = gsonBuilder.create()

                val retrofit = Retrofit
                    .Builder()
                    .baseUrl(UrlUtil.getUrl(environment))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()


                val folderServices = retrofit.create(FolderServices::class.java)

                // type is forwarded as given; nothing here restricts it to the companion
                // constants.
                val call = folderServices.getClientGroups("GetAllClientGroupAssets", type, accessToken)
                call.enqueue(object : Callback<Array<Folder>> {
                    override fun onResponse(call: Call<Array<Folder>>, response: Response<Array<Folder>>) {
                        if (response.isSuccessful) {
                            val folderList = response.body()

                            observer?.onNext(folderList!!)
                        } else if (!response.isSuccessful) {
                            // A 400 or 403 status yields onNext with an empty array instead of an
                            // error, so a caller sees no groups rather than a failure; for
                            // example, a 403 reply emits arrayOf().
                            if (response.code() == 403 || response.code() == 400)
                                observer?.onNext(arrayOf())
                            else
                                observer?.onError(Throwable("${response.body() ?: response.errorBody()}"))
                        }
                    }

                    override fun onFailure(call: Call<Array<Folder>>, t: Throwable) {
                        observer?.onError(Throwable(t.message))
                    }
                })

            } else {
                observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
            }
        }
    }

    /**
     * One V2 is created per Folders instance and shared by all callers of that instance.
     */
    val v2: V2 = V2()

    /**
     * Constants offered to callers for the type argument of getAllClientGroups.
     */
    companion object {
        const val CLIENT_GROUP_TYPE_VIDEO = "video"
        const val CLIENT_GROUP_TYPE_EMAIL = "email"
    }
}
