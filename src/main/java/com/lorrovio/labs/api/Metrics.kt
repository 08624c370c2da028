/*
 * Collects user, device and app attributes plus a session id, then posts metric, log or
 * feature-usage events as JSON to a remote collector through Retrofit. Setters and setup only
 * store values and raise metroNeedsRebuild. send first calls createJSONForMetric, which rewrites
 * the session id and names on the reused metroJSON and rebuilds the nested user, device and app
 * objects only when that flag is set. It then calls sendToMetro, which posts metroJSON and reports
 * the outcome to an optional RxJava observer.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.services.MetroService
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import kotlin.collections.List

object Metrics {

    /**
     * Each entry holds its JSON key in nom; keys such as "name", "version" and "architecture"
     * repeat because they land in different nested objects, so the entry, not the string, says
     * where a value goes.
     */
    enum class MetroParameter(val nom: String) {
        USER("user"),
        DEVICE("device"),
        APP("app"),


        SESSION_ID("sessionId"),
        NAMES("names"),
        DETAIL("detail"),


        // USER
        USER_SUBSCRIPTION_ID("subscriptionId"),
        USER_ACCOUNT_STATUS("accountStatus"),
        USER_CLIENT_ID("clientId"),
        USER_EMAIL("email"),
        @Suppress("SpellCheckingInspection")
        USER_ACCESS_TOKEN("accessToken"),

        // DEVICE
        DEVICE_MODEL("model"),
        DEVICE_OS("os"),
        DEVICE_OS_NAME("name"),
        DEVICE_OS_VERSION("version"),
        DEVICE_OS_ARCHITECTURE("architecture"),
        DEVICE_PLATFORM("platform"),
        DEVICE_PLATFORM_NAME("name"),
        DEVICE_PLATFORM_VERSION("version"),
        DEVICE_PLATFORM_ARCHITECTURE("architecture"),

        // APP
        APP_NAME("name"),
        APP_VERSION("version"),
        APP_ENVIRONMENT("environment"),
        APP_ISDEBUG("isDev")

    }

    /**
     * Read only by getMetroUrl, which is why setIsLocal does not raise metroNeedsRebuild: the URL
     * is not part of the payload.
     */
    private var isLocal: Boolean = false
    private var localAddr: String = ""
    private var sessionId: String = ""
    /**
     * Picks the collector host in getMetroUrl; the payload carries appIsDebug instead.
     */
    private var isDev: Boolean = true
    /**
     * "unknown" is sent until a setter or a non-empty setup argument replaces it.
     */
    private var userSubscriptionId: String = "unknown"
    private var userAccountStatus: String = "unknown"
    private var userEmail: String = "unknown"
    private var userClientId: String = "unknown"

    private var appName: String = ""
    private var appVersion: String = "unknown"
    private var appEnvironment: String = "unknown"
    private var appIsDebug: String = "false"

    private var deviceName: String = "unknown"
    private var deviceModel: String = "unknown"
    private var deviceVersion: String = "unknown"
    private var osName: String = "android"
    private var osArchitecture: String = "unknown"
    private var osVersion: String = "unknown"
    private var platformName: String = "vidmail"
    private var platformArchitecture: String = "unknown"
    private var platformVersion: String = "unknown"


    /**
     * Created on the first send and reused afterwards, so a key written once stays until it is
     * overwritten.
     */
    private var metroJSON: JsonObject? = null
    private var defaultParameterValue = "unknown"
    private var placeholderPlatformName = "vidmail"
    private var placeholderOSName = "android"

    @Suppress("SpellCheckingInspection")
    private var userAccessToken: String? = null


    /**
     * Starts true so the first send builds the user, device and app objects; every setter that
     * changes payload data sets it again.
     */
    private var metroNeedsRebuild = true

    /**
     * Empty strings are skipped so the current value survives, e.g. setup with subscriptionId = ""
     * leaves userSubscriptionId at "unknown".
     */
    fun setup(
        isDev: Boolean,
        subscriptionId: String,
        accountStatus: String,
        osVersion: String,
        deviceName: String,
        model: String,
        versionName: String,
        appName: String,
        @Suppress("SpellCheckingInspection")
        accessToken: String? = null
    ) {

        this.isDev = isDev

        if (subscriptionId.isNotEmpty()) {
            this.userSubscriptionId = subscriptionId
        }

        if (accountStatus.isNotEmpty()) {
            this.userAccountStatus = accountStatus
        }

        if (osVersion.isNotEmpty()) {
            this.osVersion = osVersion
        }

        if (deviceName.isNotEmpty()) {
            this.deviceName = deviceName
        }

        if (model.isNotEmpty()) {
            this.deviceModel = model
        }

        if (versionName.isNotEmpty()) {
            this.appVersion = versionName
        }

        if (appName.isNotEmpty()) {
            this.appName = appName
        }

        // Unlike the string fields the token is always overwritten, so omitting accessToken sets
        // it back to null.
        this.userAccessToken = accessToken
        metroNeedsRebuild = true

    }


    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
        metroNeedsRebuild = true
    }

    /**
     * A null localAddr falls back to a built-in address; the value becomes the Retrofit base URL,
     * so one Retrofit rejects makes sendToMetro fail and report to the observer.
     */
    fun setIsLocal(isLocal: Boolean, localAddr: String? = null) {
        this.isLocal = isLocal
        this.localAddr = localAddr ?: "http://192.168.10.10/"
    }

    fun setUserSubscriptionId(id: String) {
        this.userSubscriptionId = id
        metroNeedsRebuild = true
    }

    fun setUserAccountStatus(status: String) {
        this.userAccountStatus = status
        metroNeedsRebuild = true
    }

    fun setUserEmail(email: String) {
        this.userEmail = email
        metroNeedsRebuild = true
    }

    fun setUserClientId(clientId: String) {
        this.userClientId = clientId
        metroNeedsRebuild = true
    }

    @Suppress("SpellCheckingInspection")
    fun setUserAccessToken(token: String) {
        this.userAccessToken = token
        metroNeedsRebuild = true
    }

    fun setDeviceModel(model: String) {
        this.deviceModel = model
        metroNeedsRebuild = true
    }

    fun setOSName(name: String) {
        this.osName = name
        metroNeedsRebuild = true
    }

    fun setOSVersion(version: String) {
        this.osVersion = version
        metroNeedsRebuild = true
    }

    fun setOSArchitecture(architecture: String) {
        this.osArchitecture = architecture
        metroNeedsRebuild = true
    }

    fun setPlatformName(name: String) {
        this.platformName = name
        metroNeedsRebuild = true
    }

    fun setPlatformVersion(version: String) {
        this.platformVersion = version
        metroNeedsRebuild = true
    }

    fun setPlatformArchitecture(architecture: String) {
        this.platformArchitecture = architecture
        metroNeedsRebuild = true
    }

    fun setAppName(name: String) {
        this.appName = name
        metroNeedsRebuild = true
    }

    fun setAppVersion(version: String) {
        this.appVersion = version
        metroNeedsRebuild = true
    }

    fun setAppEnvironment(environment: String) {
        this.appEnvironment = environment
        metroNeedsRebuild = true
    }

    fun setAppIsDebug(isDev: String) {
        this.appIsDebug = isDev
        metroNeedsRebuild = true
    }

    /**
     * The payload has to be rebuilt before posting, so createJSONForMetric always runs first and
     * sendToMetro then reads the shared metroJSON. Null flags behave like false.
     */
    fun send(
        metric: String,
        isFeatureUsage: Boolean? = false,
        isLog: Boolean? = false,
        observer: Observer<Boolean>? = null
    ) {
        // Only a single name is passed, so metricNames and log keep their null defaults.
        createJSONForMetric(
            metricName = metric,
            isLog = isLog)

        sendToMetro(
            isFeatureUsage,
            isLog,
            observer)

    }

    /**
     * Builds a new Retrofit client on every call and enqueues one asynchronous POST; the observer
     * gets either onNext followed by onComplete, or onError.
     */
    private fun sendToMetro(
        isFeatureUsage: Boolean? = false,
        isLog: Boolean? = false,
        observer: Observer<Boolean>? = null) {

        try {
            // Retrofit throws here on an invalid base URL, and the catch below turns that into
            // observer.onError.
            val retrofitBuilder = Retrofit.Builder()
                .baseUrl(getMetroUrl())
                .addConverterFactory(GsonConverterFactory.create())

            val metroService: MetroService = retrofitBuilder.build()
                .create(MetroService::class.java)

            // Only the metric names are logged; the payload carries the user's access token
            InstrumentInjector.log_d("Metrics", "Sending metric :: ${metroJSON?.get(MetroParameter.NAMES.nom)}")
            // isFeatureUsage wins over isLog: with both true the event goes to sendFeatureUsage,
            // and with both false or null it goes to sendMetric.
            if (isFeatureUsage == true) {
                metroService.sendFeatureUsage(metroJSON ?: JsonObject()).enqueue(object : Callback<Void> {

                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        InstrumentInjector.log_d("Metrics", "Send success :: ${response.isSuccessful} (${response.body()})")
                        // An HTTP error status still lands in onResponse, so the observer gets
                        // onNext(false) and completes instead of receiving onError.
                        observer?.onNext(response.isSuccessful)
                        observer?.onComplete()
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        InstrumentInjector.log_d("Metrics", "Send failure :: ${t.message}")
                        observer?.onError(t)
                    }
                })
            } else if (isLog == true) {
                metroService.sendLog(metroJSON ?: JsonObject()).enqueue(object : Callback<Void> {

                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        InstrumentInjector.log_d("Metrics", "Send success :: ${response.isSuccessful} (${response.body()})")
                        observer?.onNext(response.isSuccessful)
                        observer?.onComplete()
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        InstrumentInjector.log_d("Metrics", "Send failure :: ${t.message}")
                        observer?.onError(t)
                    }
                })
            } else {
                metroService.sendMetric(metroJSON ?: JsonObject()).enqueue(object : Callback<Void> {

                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        InstrumentInjector.log_d("Metrics", "Send success :: ${response.isSuccessful} (${response.body()})")
                        observer?.onNext(response.isSuccessful)
                        observer?.onComplete()
                    }

                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        InstrumentInjector.log_d("Metrics", "Send failure :: ${t.message}")
                        observer?.onError(t)
                    }
                })
            }

        } catch (e: Exception) {
            // The exception is forwarded as a new Throwable that carries only its message.
            InstrumentInjector.log_d("Metrics", "Send exception :: ${e.message}")
            observer?.onError(Throwable(e.message))
        }
    }

    /**
     * Local mode overrides both hosts; otherwise isDev true selects the development collector and
     * false the production one.
     */
    private fun getMetroUrl(): String {
        if (isLocal) {
            return localAddr
        } else {
            return if (isDev) { "https://development-metro.dev.metrics-host.example" } else { "https://metro.metrics-host.example" }
        }
    }

    /**
     * Mutates the shared metroJSON in place: sessionId and names are replaced on every call, while
     * the nested objects are rebuilt only when metroNeedsRebuild is set.
     */
    private fun createJSONForMetric(
        metricNames: List<String>? = null,
        metricName: String? = null,
        isLog: Boolean? = false,
        log: String? = null) {
        if (metroJSON == null)
            metroJSON = JsonObject()

        // addProperty replaces an existing key, so the latest sessionId wins; before setSessionId
        // runs, the empty string is sent.
        this.metroJSON?.addProperty(MetroParameter.SESSION_ID.nom, sessionId)

        val jsonNames = JsonArray()

        // Only the first input present is used, checked in order: a non-empty list, then a single
        // name, then the log detail.
        if (!metricNames.isNullOrEmpty()) {
            for (name in metricNames) {
                // Entries are lowercased with the default locale, e.g. ["Play", "Stop"] becomes
                // ["play", "stop"]; a single metricName is added as given.
                jsonNames.add(name.lowercase(Locale.getDefault()))
            }
        } else if (!metricName.isNullOrEmpty()) {
            jsonNames.add(metricName)
        } else if (isLog == true) {
            // In this case names stays an empty array and the text goes under detail.
            metroJSON?.addProperty(MetroParameter.DETAIL.nom, log)
        }

        // Written on every call, even as an empty array, so names from the previous send are
        // replaced.
        this.metroJSON?.add(MetroParameter.NAMES.nom, jsonNames)

        // When no setter has run since the last rebuild, the user, device and app objects already
        // inside metroJSON are sent unchanged.
        if (metroNeedsRebuild) {
            val jsonUser = JsonObject()
            val jsonDevice = JsonObject()
            val jsonDeviceOS = JsonObject()
            val jsonDevicePlatform = JsonObject()
            val jsonApp = JsonObject()

            jsonUser.addProperty(MetroParameter.USER_CLIENT_ID.nom, userClientId)
            jsonUser.addProperty(MetroParameter.USER_EMAIL.nom, userEmail)
            jsonUser.addProperty(MetroParameter.USER_SUBSCRIPTION_ID.nom, userSubscriptionId)
            jsonUser.addProperty(MetroParameter.USER_ACCOUNT_STATUS.nom, userAccountStatus)
            @Suppress("SpellCheckingInspection")
            jsonUser.addProperty(MetroParameter.USER_ACCESS_TOKEN.nom, userAccessToken)

            // Model, OS and platform names, platform version, app name and environment are
            // lowercased; OS and app versions, architectures, user fields and appIsDebug are sent
            // as stored.
            jsonDevice.addProperty(MetroParameter.DEVICE_MODEL.nom, deviceModel.lowercase(Locale.getDefault()))
            jsonDeviceOS.addProperty(MetroParameter.DEVICE_OS_NAME.nom, osName.lowercase(Locale.getDefault()))
            jsonDeviceOS.addProperty(MetroParameter.DEVICE_OS_VERSION.nom, osVersion)
            jsonDeviceOS.addProperty(MetroParameter.DEVICE_OS_ARCHITECTURE.nom, osArchitecture)
            jsonDevicePlatform.addProperty(MetroParameter.DEVICE_PLATFORM_NAME.nom, platformName.lowercase(Locale.getDefault()))
            jsonDevicePlatform.addProperty(MetroParameter.DEVICE_PLATFORM_VERSION.nom, platformVersion.lowercase(Locale.getDefault()))
            jsonDevicePlatform.addProperty(MetroParameter.DEVICE_PLATFORM_ARCHITECTURE.nom, platformArchitecture)

            // Nesting os and platform inside device gives the paths device.os.name and
            // device.platform.name from the shared "name" key.
            jsonDevice.add(MetroParameter.DEVICE_OS.nom, jsonDeviceOS)
            jsonDevice.add(MetroParameter.DEVICE_PLATFORM.nom, jsonDevicePlatform)

            jsonApp.addProperty(MetroParameter.APP_NAME.nom, appName.lowercase(Locale.getDefault()))
            jsonApp.addProperty(MetroParameter.APP_VERSION.nom, appVersion)
            jsonApp.addProperty(MetroParameter.APP_ENVIRONMENT.nom, appEnvironment.lowercase(Locale.getDefault()))
            jsonApp.addProperty(MetroParameter.APP_ISDEBUG.nom, appIsDebug)

            // add replaces the previous user, device and app objects rather than merging into
            // them.
            metroJSON?.add(MetroParameter.USER.nom, jsonUser)
            metroJSON?.add(MetroParameter.DEVICE.nom, jsonDevice)
            metroJSON?.add(MetroParameter.APP.nom, jsonApp)

            // Cleared only after all three objects are attached, so later sends skip this block
            // until a setter raises the flag again.
            metroNeedsRebuild = false
        }
    }
}
