/*
 * Fetches live-fire event lists from a remote service and hands them to the caller asynchronously.
 * There are two entry points. v1 reports to a LiveFireCallback and builds its own Gson and
 * Retrofit client on every call, while v2 reports to an optional RxJava Observer and gets its
 * client from BaseRetrofit. Every method first checks the inherited accessToken, then enqueues a
 * LiveFireServices call whose body LiveFireDeserializer turns into an array of LiveFireEvent; the
 * timestamp variants also send a timestamp.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseClass
import com.lorrovio.labs.api.base.BaseRetrofit
import com.lorrovio.labs.api.base.BaseRetrofitUrlModifier
import com.lorrovio.labs.api.callbacks.LiveFireCallback
import com.lorrovio.labs.api.deserializers.LiveFireDeserializer
import com.lorrovio.labs.api.services.LiveFireServices
import com.lorrovio.labs.common.utils.UrlUtil
import com.google.gson.GsonBuilder
import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LiveFire : BaseClass() {
	/**
	 * Holds the method name passed as the first argument of each service call; only "list" is
	 * defined, and all four requests use it.
	 */
	private enum class MethodName(val value: String) {
		LiveFireList("list")
	}

	/**
	 * v1 and v2 are single instances created along with the LiveFire object; as inner classes they
	 * read its accessToken and environment.
	 */
	val v1 = V1()
	val v2 = V2()

	inner class V1 internal constructor() {
		/**
		 * This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.
		 */
		@Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
		fun list(callback: LiveFireCallback, clientId: String, jwt: String) {
			// A null or empty accessToken skips the request entirely and reports the error through
			// the callback instead.
			if (accessToken != null && accessToken!!.isNotEmpty()) {
				// Registers the deserializer for exactly Array<LiveFireEvent>, the body type the
				// call returns, so Gson uses it for the whole response array.
				val gsonBuilder =
					GsonBuilder()
						.registerTypeAdapter(
							Array<LiveFireEvent>::class.java,
							LiveFireDeserializer()
						)
						.create()
				// The base URL comes from the current environment; environment must be set, or the
				// !! throws before any request is made.
				val retrofit =
					Retrofit.Builder()
						.baseUrl((environment?.let { UrlUtil.getLiveFireUrl(it) })!!)
						.addConverterFactory(GsonConverterFactory.create(gsonBuilder))
						.build()
				val service = retrofit.create(
					LiveFireServices::class.java
				)
				val call = service.getLiveFire(
					MethodName.LiveFireList.value,
					clientId,
					jwt
				)
				// enqueue returns at once; the outcome reaches the callback later through one of
				// onResponse or onFailure.
				call.enqueue(object : Callback<Array<LiveFireEvent>?> {
					override fun onResponse(
						call: Call<Array<LiveFireEvent>?>,
						response: Response<Array<LiveFireEvent>?>
					) {
						// Retrofit does not treat a non-2xx status as a failure, so it arrives
						// here and is reported with the raw response's string form.
						if (response.isSuccessful) callback.onLiveFireReturned(response.body()!!) else if (!response.isSuccessful) callback.onLiveFireError(
							response.raw().toString()
						)
					}

					// onFailure receives transport problems, such as no connection, and errors
					// raised while converting the body.
					override fun onFailure(call: Call<Array<LiveFireEvent>?>, t: Throwable) {
						try {
							// Prefers the localized message and falls back to the throwable's
							// toString when it is null; if the callback itself throws, the catch
							// calls it a second time with "Unknown Error".
							callback.onLiveFireError(t.localizedMessage ?: t.toString())
						} catch (e: Exception) {
							callback.onLiveFireError("Unknown Error")
						}
					}
				})
			} else {
				callback.onLiveFireError("API key is missing or invalid. Please check your data and try again.")
			}
		}

		/**
		 * This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.
		 */
		@Deprecated("This method is deprecated. Please migrate to V2 Api calls moving forward as this method will be removed in a future build.")
		fun list(callback: LiveFireCallback, clientId: String, jwt: String, timestamp: Long) {
			// Same flow as the list above, except the request also carries timestamp.
			if (accessToken != null && accessToken!!.isNotEmpty()) {
				val gsonBuilder =
					GsonBuilder()
						.registerTypeAdapter(
							Array<LiveFireEvent>::class.java,
							LiveFireDeserializer()
						)
						.create()
				val retrofit =
					Retrofit.Builder()
						.baseUrl((environment?.let { UrlUtil.getLiveFireUrl(it) })!!)
						.addConverterFactory(GsonConverterFactory.create(gsonBuilder))
						.build()
				val service = retrofit.create(
					LiveFireServices::class.java
				)
				val call = service.getLiveFireFromTimestamp(
					MethodName.LiveFireList.value,
					clientId,
					timestamp,
					jwt
				)
				call.enqueue(object : Callback<Array<LiveFireEvent>?> {
					override fun onResponse(
						call: Call<Array<LiveFireEvent>?>,
						response: Response<Array<LiveFireEvent>?>
					) {
						if (response.isSuccessful) callback.onLiveFireReturned(response.body()!!) else if (!response.isSuccessful) callback.onLiveFireError(
							response.raw().toString()
						)
					}

					override fun onFailure(call: Call<Array<LiveFireEvent>?>, t: Throwable) {
						try {
							callback.onLiveFireError(t.localizedMessage ?: t.toString())
						} catch (e: Exception) {
							callback.onLiveFireError("Unknown Error")
						}
					}
				})
			} else {
				callback.onLiveFireError("API key is missing or invalid. Please check your data and try again.")
			}
		}
	}

	inner class V2 internal constructor() {
		/**
		 * observer defaults to null; with no observer the request is still sent, but every outcome
		 * is dropped.
		 */
		fun getEvents(clientId: String, jwt: String, observer: Observer<Array<LiveFireEvent>>? = null) {
			if (accessToken != null && accessToken!!.isNotEmpty()) {
				// createRequest supplies the client with the deserializer bound to
				// Array<LiveFireEvent>; environment must be non-null, or the !! throws before
				// enqueueing.
				val call =
					BaseRetrofit.createRequest(
						environment!!,
						1,
						LiveFireDeserializer(),
						Array<LiveFireEvent>::class.java,
						baseUrlModifier = BaseRetrofitUrlModifier.Livefire
					)
						.create(LiveFireServices::class.java)
						.getLiveFire(
							MethodName.LiveFireList.value,
							clientId,
							jwt
						)
				call.enqueue(object : Callback<Array<LiveFireEvent>?> {
					override fun onResponse(
						call: Call<Array<LiveFireEvent>?>,
						response: Response<Array<LiveFireEvent>?>
					) {
						// onNext is followed by onComplete, in that order, so an observer sees one
						// value and then the terminal signal; the failure paths send only onError.
						if (response.isSuccessful) {
							observer?.onNext(response.body()!!)
							observer?.onComplete()
						} else if (!response.isSuccessful) {
							// HTTP errors are wrapped in a Throwable whose message is the raw
							// response's string form.
							observer?.onError(Throwable(response.raw().toString()))
						}
					}

					override fun onFailure(call: Call<Array<LiveFireEvent>?>, t: Throwable) {
						observer?.onError(t)
					}
				})
			} else {
				// A missing token is signalled synchronously, on the caller's thread, and no
				// network call is made.
				observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
			}
		}

		/**
		 * Same as getEvents, but calls getLiveFireFromTimestamp and passes timestamp between
		 * clientId and jwt.
		 */
		fun getEventsFromTimestamp(
			clientId: String,
			jwt: String,
			timestamp: Long,
			observer: Observer<Array<LiveFireEvent>>? = null
		) {
			if (accessToken != null && accessToken!!.isNotEmpty()) {
				val call =
					BaseRetrofit.createRequest(
						environment!!,
						1,
						LiveFireDeserializer(),
						Array<LiveFireEvent>::class.java,
						baseUrlModifier = BaseRetrofitUrlModifier.Livefire
					)
						.create(LiveFireServices::class.java)
						.getLiveFireFromTimestamp(
							MethodName.LiveFireList.value,
							clientId,
							timestamp,
							jwt
						)
				call.enqueue(object : Callback<Array<LiveFireEvent>?> {
					override fun onResponse(
						call: Call<Array<LiveFireEvent>?>,
						response: Response<Array<LiveFireEvent>?>
					) {
						if (response.isSuccessful) {
							observer?.onNext(response.body()!!)
							observer?.onComplete()
						} else if (!response.isSuccessful) {
							observer?.onError(Throwable(response.raw().toString()))
						}
					}

					override fun onFailure(call: Call<Array<LiveFireEvent>?>, t: Throwable) {
						observer?.onError(t)
					}
				})
			} else {
				observer?.onError(Throwable("API key is missing or invalid. Please check your data and try again."))
			}
		}
	}
}
