package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.base.BaseRetrofit
import com.lorrovio.labs.api.base.BaseRetrofitUrlModifier
import com.lorrovio.labs.api.callbacks.SnippetAddCallback
import com.lorrovio.labs.api.callbacks.SnippetCallback
import com.lorrovio.labs.api.callbacks.SnippetDeleteCallback
import com.lorrovio.labs.api.callbacks.SnippetEditCallback
import com.lorrovio.labs.api.callbacks.SnippetFavoriteCallback
import com.lorrovio.labs.api.callbacks.SnippetUnfavoriteCallback
import com.lorrovio.labs.api.callbacks.SnippetsFavoritesCallback
import com.lorrovio.labs.api.callbacks.SnippetsPagedCallback
import com.lorrovio.labs.api.callbacks.SnippetsPagedJSONCallback
import com.lorrovio.labs.api.deserializers.SnippetDeserializer
import com.lorrovio.labs.api.deserializers.SnippetsDeserializer
import com.lorrovio.labs.api.services.SnippetsServices
import com.lorrovio.labs.common.utils.UrlUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Snippets: BaseClass() {
    /**
     * Relative endpoint paths passed to the service calls; "{id}" is a placeholder that Retrofit
     * fills from the matching path parameter, so it must keep the same name the service interface
     * declares.
     */
    private enum class MethodName(val value: String) {
        Snippets("snippets"),
        Snippet("snippet"),
        Add("snippet"),
        Edit("snippet/{id}"),
        Favorite("snippet/favorite/{id}"),
        Unfavorite("snippet/unfavorite/{id}"),
        Delete("snippets/{id}")
    }

    /**
     * First-generation API: every call builds its own Retrofit client and reports back through a
     * dedicated callback interface instead of an Observer.
     */
    inner class V1 {
        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun list(callback: SnippetsPagedCallback): Unit {
            // Validate key
            if (accessToken.isNotEmpty()) {
                // Build out Gson-Retrofit Adapter
                val gsonBuilder = GsonBuilder()
                val deserializer = SnippetsDeserializer()
                // The adapter is registered for the array type, not for Snippet, so it only
                // applies when a whole list is being decoded.
                gsonBuilder.registerTypeAdapter(Array<Snippet>::class.java, deserializer)
                val gson = gsonBuilder.create()
                // Build the Retrofit API client
                val retrofitBuilder = Retrofit.Builder()
                // The base URL comes from the current environment and is read on each call, so
                // switching environments takes effect on the next request.
                retrofitBuilder.baseUrl(UrlUtil.getSnippetUrl(environment))
                // GsonConverterFactory wraps the customised Gson, which is how the registered
                // deserializer gets to handle the response body.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                val retrofit = retrofitBuilder.build()
                // Build the service object
                val snippetsServices = retrofit.create(SnippetsServices::class.java)
                // Create the request to get a list of snippets
                val result = snippetsServices.getSnippets(MethodName.Snippets.value, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object : Callback<Array<Snippet>> {
                    override fun onResponse(
                        call: Call<Array<Snippet>>,
                        response: Response<Array<Snippet>>
                    ) {
                        // Test the Response object to see if we received an error response or
                        // success response
                        if (response.isSuccessful) {
                            // A successful response is assumed to carry a body; a null body throws
                            // here, inside Retrofit's callback.
                            val snippets: Array<Snippet> = response.body()!!
                            callback.onSnippetsPagedReturned(snippets)
                        } else {
                            // For HTTP error statuses the callback receives the raw response's
                            // toString (status line and URL), not the response body.
                            callback.onSnippetsPagedError(response.raw().toString())
                        }
                    }

                    override fun onFailure(call: Call<Array<Snippet>>, t: Throwable) {
                        // We have a network or toolset error
                        callback.onSnippetsPagedError(t.localizedMessage ?: t.toString())
                    }
                })
            } else {
                // An empty token stops the call before any network work, and the error is
                // delivered synchronously on the caller's thread.
                callback.onSnippetsPagedError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun list(callback: SnippetsPagedJSONCallback): Unit {
            // Validate key
            if (accessToken.isNotEmpty()) {
                // Build out Gson-Retrofit Adapter
                val gsonBuilder = GsonBuilder()
                val deserializer = SnippetsDeserializer()
                gsonBuilder.registerTypeAdapter(Array<Snippet>::class.java, deserializer)
                val gson = gsonBuilder.create()
                // Build the Retrofit API client
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(UrlUtil.getSnippetUrl(environment))
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                val retrofit = retrofitBuilder.build()
                // Build the service object
                val snippetsServices = retrofit.create(SnippetsServices::class.java)
                // Create the request to get a list of snippets
                val result = snippetsServices.getSnippets(MethodName.Snippets.value, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object : Callback<Array<Snippet>> {
                    override fun onResponse(
                        call: Call<Array<Snippet>>,
                        response: Response<Array<Snippet>>
                    ) {
                        // Test the Response object to see if we received an error response or
                        // success response
                        if (response.isSuccessful) {
                            // The decoded array is re-serialised with a plain Gson, so the JSON
                            // handed out reflects the Snippet fields rather than the original
                            // server payload.
                            val json: String = Gson().toJson(response.body()!!)
                            callback.onSnippetsPagedJSONReturned(json)
                        } else {
                            callback.onSnippetsPagedJSONError(response.raw().toString())
                        }
                    }

                    override fun onFailure(call: Call<Array<Snippet>>, t: Throwable) {
                        // We have a network or toolset error
                        callback.onSnippetsPagedJSONError(t.localizedMessage ?: t.toString())
                    }
                })
            } else {
                callback.onSnippetsPagedJSONError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun withId(callback: SnippetCallback, snippetId: String): Unit {
            // Validate key
            if (accessToken.isNotEmpty()) {
                // Build the Retrofit API client
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(UrlUtil.getSnippetUrl(environment))
                // No custom adapter here, so a single Snippet is decoded by Gson's default
                // reflection on field names.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
                val retrofit = retrofitBuilder.build()
                // Build the service object
                val snippetsServices = retrofit.create(SnippetsServices::class.java)
                // Create the request to get the snippet
                val result = snippetsServices.getSnippet(MethodName.Snippet.value, snippetId, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object : Callback<Snippet> {
                    override fun onResponse(
                        call: Call<Snippet>,
                        response: Response<Snippet>
                    ) {
                        // Test the Response object to see if we received an error response or
                        // success response
                        if (response.isSuccessful) {
                            val snip: Snippet = response.body()!!
                            callback.onSnippetReturned(snip)
                        } else {
                            callback.onSnippetError(response.raw().toString())
                        }
                    }

                    override fun onFailure(call: Call<Snippet>, t: Throwable) {
                        // We have a network or toolset error
                        callback.onSnippetError(t.localizedMessage ?: t.toString())
                    }
                })
            } else {
                callback.onSnippetError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun add(callback: SnippetAddCallback?, jwt: String, title: String?, rank: String?, tags: String?, subject: String?, snippet: String?): Unit {
            // Build out Gson-Retrofit Adapter
            val gsonBuilder = GsonBuilder()
            // The add and edit responses are one Snippet object, so the single-item deserializer
            // is used instead of the list one.
            val deserializer = SnippetDeserializer()
            gsonBuilder.registerTypeAdapter(Snippet::class.java, deserializer)
            val gson = gsonBuilder.create()
            // Build the Retrofit API client
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(UrlUtil.getSnippetUrl(environment))
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
            val retrofit = retrofitBuilder.build()
            // Build the service object
            val snippetsServices = retrofit.create(SnippetsServices::class.java)
            // Create the request to add the snippet
            val result = snippetsServices.addSnippet(jwt, snippet!!, title!!, subject!!, rank!!, tags!!)
            // Pass the request to Retrofit
            result.enqueue(object : Callback<Snippet> {
                override fun onResponse(call: Call<Snippet>, response: Response<Snippet>) {
                    // Test the Response object to see if we received an error response or
                    // success response
                    if (response.isSuccessful) {
                        // Success and error are only reported if a callback was given; with a null
                        // callback the request still runs.
                        callback?.onSnippetAddSuccess(response.body()!!)
                    } else {
                        callback?.onSnippetAddError(response.raw().toString())
                    }
                }
                override fun onFailure(call: Call<Snippet>, t: Throwable) {
                    // We have a network or toolset error
                    callback?.onSnippetAddError(t.localizedMessage ?: t.toString())
                }
            })
        }

        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun edit(callback: SnippetEditCallback?, snippetId: String, jwt: String, title: String?, rank: String?, tags: String?, subject: String?, snippet: String?): Unit {
            // Build out Gson-Retrofit Adapter
            val gsonBuilder = GsonBuilder()
            val deserializer = SnippetDeserializer()
            gsonBuilder.registerTypeAdapter(Snippet::class.java, deserializer)
            val gson = gsonBuilder.create()
            // Build Retrofit
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(UrlUtil.getSnippetUrl(environment))
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
            val retrofit = retrofitBuilder.build()
            // Build the service object
            val snippetsServices = retrofit.create(SnippetsServices::class.java)
            // Create the request to edit the snippet
            val result = snippetsServices.editSnippet(snippetId, jwt, snippet!!, title!!, subject!!, rank!!, tags!!)
            // Pass the request to Retrofit
            result.enqueue(object : Callback<Snippet?> {
                override fun onResponse(call: Call<Snippet?>, response: Response<Snippet?>) {
                    // Test the Response object to see if we received an error response or
                    // success response
                    if (response.isSuccessful) {
                        // Edit passes the body through as nullable, so a successful response with
                        // no body reaches the callback as null instead of throwing.
                        val snip: Snippet? = response.body()
                        callback?.onSnippetEditSuccess(snip)
                    } else {
                        callback?.onSnippetEditError(response.raw().toString())
                    }
                }

                override fun onFailure(call: Call<Snippet?>, t: Throwable) {
                    // We have a network or toolset error
                    callback?.onSnippetEditError(t.localizedMessage ?: t.toString())
                }
            })
        }

        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun favorites(callback: SnippetsFavoritesCallback?): Unit {
            // Validate key
            if (accessToken.isNotEmpty()) {
                // Build out Gson-Retrofit Adapter
                val gsonBuilder = GsonBuilder()
                // Same client setup as list, with the steps interleaved; the converter must still
                // be added before build().
                val retrofitBuilder = Retrofit.Builder()
                val deserializer = SnippetsDeserializer()
                retrofitBuilder.baseUrl(UrlUtil.getSnippetUrl(environment))
                gsonBuilder.registerTypeAdapter(Array<Snippet>::class.java, deserializer)
                // The Gson instance is created at this point, after the array adapter has been
                // registered on the builder.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                val retrofit = retrofitBuilder.build()
                // Build the service object
                val snippetsServices = retrofit.create(SnippetsServices::class.java)
                // Create the request to get a list of favorites
                val result = snippetsServices.favorites(accessToken)
                // Pass the request to Retrofit
                result.enqueue(object : Callback<Array<Snippet>> {
                    override fun onResponse(call: Call<Array<Snippet>>, response: Response<Array<Snippet>>) {
                        // Test the Response object to see if we received an error response or
                        // success response
                        if (response.isSuccessful) {
                            callback?.onFavoritesReturned(response.body()!!)
                        } else {
                            callback?.onFavoritesError(response.raw().toString())
                        }
                    }

                    override fun onFailure(call: Call<Array<Snippet>>, t: Throwable) {
                        // We have a network or toolset error
                        callback?.onFavoritesError(t.localizedMessage ?: t.toString())
                    }
                })
            } else {
                callback?.onFavoritesError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun favorite(callback: SnippetFavoriteCallback?, snippetId: String): Unit {
            // Validate key
            if (accessToken.isNotEmpty()) {
                // Build the Retrofit API client
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(UrlUtil.getSnippetUrl(environment))
                // No converter factory is added, which is possible because the response type is
                // Void and no body is decoded.
                val retrofit = retrofitBuilder.build()
                // Build the service object
                val snippetsServices = retrofit.create(SnippetsServices::class.java)
                // Create the request to favorite the snippet
                val result = snippetsServices.favoriteSnippet(snippetId, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // Test the Response object to see if we received an error response or
                        // success response
                        if (response.isSuccessful) {
                            callback?.onSnippetFavoriteSuccess()
                        } else {
                            callback?.onSnippetFavoriteError(response.raw().toString())
                        }
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        // We have a network or toolset error
                        callback?.onSnippetFavoriteError(t.localizedMessage ?: t.toString())
                    }
                })
            } else {
                callback?.onSnippetFavoriteError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun unfavorite(callback: SnippetUnfavoriteCallback, snippetId: String): Unit {
            // Validate key
            if (accessToken.isNotEmpty()) {
                // Build the Retrofit API client
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(UrlUtil.getSnippetUrl(environment))
                val retrofit = retrofitBuilder.build()
                // Build the service object
                val snippetsServices = retrofit.create(SnippetsServices::class.java)
                // Create the request to unfavorite the snippet
                val result = snippetsServices.unfavoriteSnippet(snippetId, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // Test the Response object to see if we received an error response or
                        // success response
                        if (response.isSuccessful) {
                            callback.onSnippetUnfavoriteSuccess()
                        } else {
                            callback.onSnippetUnfavoriteError(response.raw().toString())
                        }
                    }
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        // We have a network or toolset error
                        callback.onSnippetUnfavoriteError(t.localizedMessage ?: t.toString())
                    }
                })
            } else {
                callback.onSnippetUnfavoriteError("API key is missing or invalid. Please check your data and try again.")
            }
        }

        @Deprecated(message = "This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
        fun delete(callback: SnippetDeleteCallback?, snippetId: String): Unit {
            // Validate key
            if (accessToken.isNotEmpty()) {
                // Build the Retrofit API client
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(UrlUtil.getSnippetUrl(environment))
                val retrofit = retrofitBuilder.build()
                // Build the service object
                val snippetsServices = retrofit.create(SnippetsServices::class.java)
                // Create the request to delete the snippet
                val result = snippetsServices.deleteSnippet(accessToken, snippetId)
                // Pass the request to Retrofit
                result.enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // Test the Response object to see if we received an error response or
                        // success response
                        if (response.isSuccessful) {
                            callback?.onSnippetDeleteSuccess()
                        } else {
                            callback?.onSnippetDeleteError(response.raw().toString())
                        }
                    }
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        // We have a network or toolset error
                        callback?.onSnippetDeleteError(t.localizedMessage ?: t.toString())
                    }
                })
            } else {
                callback?.onSnippetDeleteError("API key is missing or invalid. Please check your data and try again.")
            }
        }
    }
    /**
     * Single shared V1 instance; being inner, it reads accessToken and environment from this
     * Snippets object whenever a call runs.
     */
    val v1: V1 = V1()

    /**
     * Second-generation API: client construction is delegated to BaseRetrofit.createRequest, and
     * results arrive through an RxJava Observer.
     */
    inner class V2 {
        // The observer is optional; passing null sends the request but drops every result and
        // error.
        fun getList(observer: Observer<Array<Snippet>>? = null): Unit {
            // See if we have an API key
            if (accessToken.isNotEmpty()) {
                val deserializer = SnippetsDeserializer()
                // The arguments are positional. Deserializer and object type are passed as a pair,
                // so the adapter is bound to Array<Snippet>. Null date format and null retry
                // policy leave those to createRequest.
                val snippetsServices: SnippetsServices =
                    BaseRetrofit.createRequest(
                        environment, // Environment
                        2, // API Version
                        deserializer, // Deserializer
                        Array<Snippet>::class.java, // Object Type
                        null, // Date Format
                        null, // Retry Policy
                        BaseRetrofitUrlModifier.Snippets // URL Modifier
                    ).create(SnippetsServices::class.java)
                // Request a list of snippets
                val result: Call<Array<Snippet>> = snippetsServices.getSnippets(MethodName.Snippets.value, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object: Callback<Array<Snippet>> {
                    override fun onResponse(call: Call<Array<Snippet>>, response: Response<Array<Snippet>>) {
                        // Test if we have a successful response
                        if (response.isSuccessful) {
                            // onNext is followed by onComplete, so each call emits exactly one
                            // value and then ends the stream.
                            observer?.onNext(response.body()!!)
                            observer?.onComplete()
                        }
                        // Test for unsuccessful response
                        else {
                            // HTTP error statuses are wrapped in a plain Throwable whose message
                            // is the raw response's toString.
                            observer?.onError(Throwable(response.raw().toString()))
                        }
                    }
                    override fun onFailure(call: Call<Array<Snippet>>, t: Throwable) {
                        // We have a network or toolset error
                        observer?.onError(t)
                    }
                })
            }
            // We do not have an api key
            else {
                // Make sure we have an observer
                if (observer != null) {
                    // With no observer, a missing token is ignored silently.
                    observer.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }
        }

        fun getListAsJSON(observer: Observer<String>? = null): Unit {
            // See if we have an API key
            if (accessToken.isNotEmpty()) {
                val deserializer = SnippetsDeserializer()
                val snippetsServices: SnippetsServices =
                    BaseRetrofit.createRequest(
                        environment, // Environment
                        2, // API Version
                        deserializer, // Deserializer
                        Array<Snippet>::class.java, // Object Type
                        null, // Date Format
                        null, // Retry Policy
                        BaseRetrofitUrlModifier.Snippets // URL Modifier
                    ).create(SnippetsServices::class.java)
                // Request a list of snippets
                val result: Call<Array<Snippet>> = snippetsServices.getSnippets(MethodName.Snippets.value, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object: Callback<Array<Snippet>> {
                    override fun onResponse(call: Call<Array<Snippet>>, response: Response<Array<Snippet>>) {
                        // Test if we have a successful response
                        if (response.isSuccessful) {
                            // Emits a single JSON string built by re-serialising the decoded array
                            // with a default Gson.
                            observer?.onNext(Gson().toJson(response.body()!!))
                            observer?.onComplete()
                        }
                        // Test for unsuccessful response
                        else {
                            observer?.onError(Throwable(response.raw().toString()))
                        }
                    }
                    override fun onFailure(call: Call<Array<Snippet>>, t: Throwable) {
                        // We have a network or toolset error
                        observer?.onError(t)
                    }
                })
            }
            // We do not have an api key
            else {
                // Make sure we have an observer
                if (observer != null) {
                    observer.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }
        }

        fun getSnippetWithId(snippetId: String, observer: Observer<Snippet>? = null): Unit {
            // See if we have an API key
            if (accessToken.isNotEmpty()) {
                // Both deserializer and object type are null, so createRequest sets up no custom
                // adapter and Snippet is decoded by default Gson mapping.
                val snippetsServices: SnippetsServices =
                    BaseRetrofit.createRequest(
                        environment, // Environment
                        2, // API Version
                        null, // Deserializer
                        null, // Object Type
                        null, // Date Format
                        null, // Retry Policy
                        BaseRetrofitUrlModifier.Snippets // URL Modifier
                    ).create(SnippetsServices::class.java)
                // Request the specific snippet
                val result: Call<Snippet> = snippetsServices.getSnippet(MethodName.Snippet.value, snippetId, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object: Callback<Snippet> {
                    override fun onResponse(call: Call<Snippet>, response: Response<Snippet>) {
                        // Test if we have a successful response
                        if (response.isSuccessful) {
                            observer?.onNext(response.body()!!)
                            observer?.onComplete()
                        }
                        // Test for unsuccessful response
                        else {
                            observer?.onError(Throwable(response.raw().toString()))
                        }
                    }
                    override fun onFailure(call: Call<Snippet>, t: Throwable) {
                        // We have a network or toolset error
                        observer?.onError(t)
                    }
                })
            }
            // We do not have an api key
            else {
                // Make sure we have an observer
                if (observer != null) {
                    observer.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }
        }

        // Unlike the other V2 calls, this one does not check accessToken; authorisation rests only
        // on the jwt argument. Any of the nullable text fields being null throws before the
        // request is built.
        fun add(jwt: String, title: String?, rank: String?, tags: String?, subject: String?, snippet: String?, observer: Observer<Snippet>? = null): Unit {
            // Build the deserializer
            val deserializer = SnippetDeserializer()
            // Build the Retrofit environment
            val snippetsServices: SnippetsServices =
                BaseRetrofit.createRequest(
                    environment, // Environment
                    2, // API Version
                    deserializer, // Deserializer
                    Snippet::class.java, // Object Type
                    null, // Date Format
                    null, // Retry Policy
                    BaseRetrofitUrlModifier.Snippets // URL Modifier
                ).create(SnippetsServices::class.java)
            // Request the addition of a snippet
            val result: Call<Snippet> = snippetsServices.addSnippet(jwt, snippet!!, title!!, subject!!, rank!!, tags!!)
            // Pass the request to Retrofit
            result.enqueue(object: Callback<Snippet> {
                override fun onResponse(call: Call<Snippet>, response: Response<Snippet>) {
                    // Test if we have a successful response
                    if (response.isSuccessful) {
                        observer?.onNext(response.body()!!)
                        observer?.onComplete()
                    }
                    // Test for unsuccessful response
                    else {
                        observer?.onError(Throwable(response.raw().toString()))
                    }
                }
                override fun onFailure(call: Call<Snippet>, t: Throwable) {
                    // We have a network or toolset error
                    observer?.onError(t)
                }
            })
        }

        // Both accessToken and jwt are required. accessToken gates the call, but only jwt,
        // together with snippetId, is sent to editSnippet. All five text fields must be non-null.
        fun edit(snippetId: String, jwt: String, title: String?, rank: String?, tags: String?, subject: String?, snippet: String?, observer: Observer<Snippet>? = null): Unit {
            // See if we have an API key
            if (accessToken.isNotEmpty()) {
                // Set the deserializer
                val deserializer = SnippetDeserializer()
                // Build the Retrofit environment
                val snippetsServices =
                    BaseRetrofit.createRequest(
                        environment, // Environment
                        2, // API Version
                        deserializer, // Deserializer
                        Snippet::class.java, // Object Type
                        null, // Date Format
                        null, // Retry Policy
                        BaseRetrofitUrlModifier.Snippets // URL Modifier
                    ).create(SnippetsServices::class.java)
                // Request the edit of the snippet
                val result = snippetsServices.editSnippet(
                    snippetId,
                    jwt,
                    snippet!!,
                    title!!,
                    subject!!,
                    rank!!,
                    tags!!
                )
                // Pass the request to Retrofit
                result.enqueue(object : Callback<Snippet> {
                    override fun onResponse(call: Call<Snippet>, response: Response<Snippet>) {
                        // Test if we have a successful response
                        if (response.isSuccessful) {
                            observer?.onNext(response.body()!!)
                            observer?.onComplete()
                        }
                        // Test for unsuccessful response
                        else {
                            observer?.onError(Throwable(response.raw().toString()))
                        }
                    }

                    override fun onFailure(call: Call<Snippet>, t: Throwable) {
                        // We have a network or toolset error
                        observer?.onError(t)
                    }
                })
            }
            // We do not have an api key
            else {
                // Make sure we have an observer
                if (observer != null) {
                    observer.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }
        }

        // Favorites are decoded with the same array deserializer as the full list.
        fun favorites(observer: Observer<Array<Snippet>>? = null): Unit {
            // See if we have an API key
            if (accessToken.isNotEmpty()) {
                val deserializer = SnippetsDeserializer()
                // Build the Retrofit environment
                val snippetsServices =
                    BaseRetrofit.createRequest(
                        environment, // Environment
                        2, // API Version
                        deserializer, // Deserializer
                        Array<Snippet>::class.java, // Object Type
                        null, // Date Format
                        null, // Retry Policy
                        BaseRetrofitUrlModifier.Snippets // URL Modifier
                    ).create(SnippetsServices::class.java)
                // Request the list of favorites
                val result: Call<Array<Snippet>> = snippetsServices.favorites(accessToken)
                // Pass the request to Retrofit
                result.enqueue(object: Callback<Array<Snippet>> {
                    override fun onResponse(call: Call<Array<Snippet>>, response: Response<Array<Snippet>>) {
                        // Test if we have a successful response
                        if (response.isSuccessful) {
                            observer?.onNext(response.body()!!)
                            observer?.onComplete()
                        }
                        // Test for unsuccessful response
                        else {
                            observer?.onError(Throwable(response.raw().toString()))
                        }
                    }
                    override fun onFailure(call: Call<Array<Snippet>>, t: Throwable) {
                        // We have a network or toolset error
                        observer?.onError(t)
                    }
                })
            }
            // We do not have an api key
            else {
                // Make sure we have an observer
                if (observer != null) {
                    observer.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }
        }

        // Success is emitted as true, because the Void response carries no data to return.
        fun favorite(snippetId: String, observer: Observer<Boolean>? = null): Unit {
            // See if we have an API key
            if (accessToken.isNotEmpty()) {
                // Build the Retrofit environment
                val snippetsServices =
                    BaseRetrofit.createRequest(
                        environment, // Environment
                        2, // API Version
                        null, // Deserializer
                        null, // Object Type
                        null, // Date Format
                        null, // Retry Policy
                        BaseRetrofitUrlModifier.Snippets // URL Modifier
                    ).create(SnippetsServices::class.java)
                // Request the snippet to be favorited
                val result: Call<Void> = snippetsServices.favoriteSnippet(snippetId, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object: Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // Test if we have a successful response
                        if (response.isSuccessful) {
                            // Only true is ever emitted; every failure goes to onError, never as
                            // false.
                            observer?.onNext(true)
                            observer?.onComplete()
                        }
                        // Test for unsuccessful response
                        else {
                            observer?.onError(Throwable(response.raw().toString()))
                        }
                    }
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        // We have a network or toolset error
                        observer?.onError(t)
                    }
                })
            }
            // We do not have an api key
            else {
                // Make sure we have an observer
                if (observer != null) {
                    observer.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }
        }

        fun unfavorite(snippetId: String, observer: Observer<Boolean>? = null): Unit {
            // See if we have an API key
            if (accessToken.isNotEmpty()) {
                // Build the Retrofit environment
                val snippetsServices: SnippetsServices =
                    BaseRetrofit.createRequest(
                        environment, // Environment
                        2, // API Version
                        null, // Deserializer
                        null, // Object Type
                        null, // Date Format
                        null, // Retry Policy
                        BaseRetrofitUrlModifier.Snippets // URL Modifier
                    ).create(SnippetsServices::class.java)
                // Request the snippet to be unfavorited
                val result: Call<Void> = snippetsServices.unfavoriteSnippet(snippetId, accessToken)
                // Pass the request to Retrofit
                result.enqueue(object: Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // Test if we have a successful response
                        if (response.isSuccessful) {
                            observer?.onNext(true)
                            observer?.onComplete()
                        }
                        // Test for unsuccessful response
                        else {
                            observer?.onError(Throwable(response.raw().toString()))
                        }
                    }
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        // We have a network or toolset error
                        observer?.onError(t)
                    }
                })
            }
            // We do not have an api key
            else {
                // Make sure we have an observer
                if (observer != null) {
                    observer.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }
        }

        // The service method takes the token first and the id second, which is the reverse of
        // favorite and unfavorite.
        fun delete(snippetId: String, observer: Observer<Boolean>? = null): Unit {
            // See if we have an API key
            if (accessToken.isNotEmpty()) {
                // Build the Retrofit environment
                val snippetsServices: SnippetsServices =
                    BaseRetrofit.createRequest(
                        environment, // Environment
                        2, // API Version
                        null, // Deserializer
                        null, // Object Type
                        null, // Date Format
                        null, // Retry Policy
                        BaseRetrofitUrlModifier.Snippets // URL Modifier
                    ).create(SnippetsServices::class.java)
                // Request the deletion of the snippet
                val result: Call<Void> = snippetsServices.deleteSnippet(accessToken, snippetId)
                // Pass the request to Retrofit
                result.enqueue(object: Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // Test if we have a successful response
                        if (response.isSuccessful) {
                            observer?.onNext(true)
                            observer?.onComplete()
                        }
                        // Test for unsuccessful response
                        else {
                            observer?.onError(Throwable(response.raw().toString()))
                        }
                    }
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        // We have a network or toolset error
                        observer?.onError(t)
                    }
                })
            }
            // We do not have an api key
            else {
                // Make sure we have an observer
                if (observer != null) {
                    observer.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
                }
            }
        }
    }
    /**
     * Single shared V2 instance, bound to this Snippets object's token and environment.
     */
    val v2: V2 = V2()
}
