/*
 * Holds the signed-in account for the whole process: a stored AccountRoom row plus the details,
 * trial status, config and video settings fetched from the API. updateAccountDetails and
 * requireValidation first run updateToken and only call the account API from its onComplete, then
 * store the results, load templates and teams, and run validate(). validate() turns the fetched
 * data into accountStatus, and observers joined through connectToStateManager hear BUILD and
 * UPDATE. Notification token work runs on a coroutine and stores a device id on the account row.
 */
package com.lorrovio.prod.android.compound

import androidx.appcompat.app.AppCompatActivity
import com.lorrovio.labs.api.AccountConfig
import com.lorrovio.labs.api.AccountDetails
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.MobileAccountDetails
import com.lorrovio.labs.api.RefreshTokenResponse
import com.lorrovio.labs.api.TrialStatus
import com.lorrovio.labs.api.UpdateNotificationResponse
import com.lorrovio.labs.api.VideoPageSettings
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.SecurityUtil
import com.lorrovio.prod.android.BuildConfig
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.CompoundAccountStateManager
import com.lorrovio.prod.android.base.SubscriptionBlacklist
import com.lorrovio.prod.android.base.minutesToMilliseconds
import com.lorrovio.prod.android.base.now
import com.lorrovio.prod.android.database.AccountRoom
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.managers.TeamManager
import com.lorrovio.prod.android.managers.TemplateManager
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * True only when isInTrial is exactly true and daysLeftInTrial is below zero. A missing day count
 * is read as -1, so it counts as expired, and a null or false isInTrial gives false.
 */
fun TrialStatus.isTrialExpired(): Boolean {
    return if(this.isInTrial == true) {
        (this.daysLeftInTrial ?: -1) < 0
    } else false
}

/**
 * A Kotlin object, so there is one instance per process, and its init runs on the first access to
 * any member.
 */
object CompoundAccount {
    /**
     * On the first read, or the first read after reloadAccount() leaves the cache null, it loads
     * the stored row or makes a new one and caches it in accountRoom.
     */
    val account: AccountRoom?
        @JvmName("getAccountRoom") get() {
            if (accountRoom == null) {
                accountRoom = AccountRoom.get() ?: AccountRoom.make()
            }

            return accountRoom
        }

    /**
     * Created by connectToStateManager; until then the safe calls skip every state emission.
     */
    private var stateManager: CompoundAccountStateManager? = null
    var config: AccountConfig? = null
        private set
    private var trialStatus: TrialStatus? = null
    /**
     * Starts as a default instance and is reset to one when a response has no video settings, so
     * it stays non-null after updates.
     */
    var videoPageSettings: VideoPageSettings? = VideoPageSettings()
        private set
    /**
     * getDetails keeps the getter from clashing with getAccountDetails().
     */
    @get:JvmName("getDetails")
    var accountDetails: AccountDetails? = null
        private set
    private var accountRoom: AccountRoom? = null
    /**
     * Set only by validate(), so it stays None until validate has run.
     */
    var accountStatus = AccountStatus.None
        private set

    val accessToken: String
        /**
         * Reads the cached field directly, so it returns an empty string instead of loading when
         * no row is cached; getToken avoids a clash with getAccessToken().
         */
        @JvmName("getToken") get() = accountRoom?.accessToken ?: ""

    val clientId: String
        get() = accountRoom?.clientId ?: ""

    val userId: String
        get() = accountRoom?.userId ?: ""

    /**
     * getTrialDaysLeft avoids a clash with getDaysLeftInTrial(). It is set from trialStatus on
     * each detail update, and is 0 when that is absent.
     */
    @get:JvmName("getTrialDaysLeft")
    var daysLeftInTrial = 0

    init {
        // Reading account loads or creates the row as soon as the object is first used.
        account
        stateManager?.subject()?.onNext(CompoundAccountState.READY)
    }

    fun build() {
        // Makes sure the row is loaded before BUILD goes out.
        account
        stateManager?.subject()?.onNext(CompoundAccountState.BUILD)
    }

    fun getAccount() = account

    fun getAccessToken() = accessToken

    fun getAccountDetails() = accountDetails

    fun getDaysLeftInTrial() = daysLeftInTrial

    fun updateAccount() {
        accountRoom?.update()
    }

    fun reloadAccount() {
        // Leaves accountRoom null when no row is stored; the next read of account then makes a new
        // row.
        accountRoom = AccountRoom.get()
    }

    /**
     * True only for one fixed subscription id.
     */
    fun isBBV() = accountRoom?.subscription == "7C3BC77762197950E050007F01002AB2"

    fun isTrial() = trialStatus?.isInTrial ?: false

    fun isOfflineMode() = accountRoom?.offlineMode ?: false

    val isOfflineMode: Boolean
        /**
         * The property's default getter would take the JVM name isOfflineMode and clash with the
         * function, hence getOfflineMode.
         */
        @JvmName("getOfflineMode") get() = isOfflineMode()

    fun connectToStateManager(observer: Observer<CompoundAccountState>) {
        /**
         * Initialize the manager.
         */
        if (stateManager == null) {
            stateManager = CompoundAccountStateManager()
            stateManager?.build()
        }

        // The manager is built once and reused, and each call adds another subscriber.
        stateManager?.connect(observer)
    }

    /**
     * A refresh is due when no expiration is stored (0), or when the stored expiration minus now()
     * is at or below the threshold, which includes an expiration already passed. For example, 100
     * against a now of 150 gives -50, so it returns true.
     */
    private fun tokenNeedsUpdate(): Boolean {
        val nextReminder = accountRoom?.tokenExpiration ?: 0L
        val expirationCutoff = now()
        val difference = nextReminder - expirationCutoff
        // One hundredth of what minutesToMilliseconds returns for 10.
        val threshold = 10.minutesToMilliseconds() / 100
        return nextReminder == 0L || difference <= threshold
    }

    /**
     * Reports success as onNext(true) then onComplete. A failure sends only onError, so callers
     * that continue in onComplete stop there. When no refresh is due, the observer is told at once
     * with no network call.
     */
    fun updateToken(observer: BaseObserver<Boolean>? = null) {
        if (tokenNeedsUpdate()) {
            // A missing refresh token is sent as an empty string.
            val refreshToken = accountRoom?.refreshToken ?: ""

            Api.account.v2.refreshAccessToken(refreshToken, BaseApplication.oAuthClientId, BaseApplication.oAuthClientSecret, BaseApplication.oAuthClientRedirect, true, object : BaseObserver<RefreshTokenResponse>() {
                override fun onNext(next: RefreshTokenResponse) {
                    accountRoom?.accessToken = next.access_token
                    accountRoom?.refreshToken = next.refresh_token
                    // Stored as whole seconds since the epoch plus expires_in. For example,
                    // 5_000_000 ms with expires_in 3600 gives 5000 + 3600 = 8600; a missing
                    // expires_in gives the current second.
                    accountRoom?.tokenExpiration = (System.currentTimeMillis() / 1000) + (next.expires_in ?: 0L)
                    // Saves the new tokens to the row before anyone is notified.
                    accountRoom?.update()

                    // Passes the new token to BaseController and flags its tracking for an update.
                    BaseController.updateAccessTokens(accountRoom?.accessToken ?: "")
                    BaseController.trackingNeedsUpdate = true

                    observer?.onNext(true)
                    observer?.onComplete()
                }

                override fun onError(error: Throwable) {
                    Analytics.metric(AnCatEnum.Error, "token")
                    observer?.onError(error)
                }
            })
        } else {
            observer?.onNext(true)
            observer?.onComplete()
        }
    }

    /**
     * The detail fetch runs only from updateToken's onComplete, so a failed refresh reaches the
     * observer only as onError. On success it stores details, trial status, config and video
     * settings, copies fields onto the row, loads templates, then loads teams.
     */
    fun updateAccountDetails(observer: BaseObserver<AccountDetails>? = null) {
        updateToken(object : BaseObserver<Boolean>() {
            override fun onComplete() {
                Api.account.v2.getMobileAccountDetails(object : BaseObserver<MobileAccountDetails>() {
                    override fun onNext(next: MobileAccountDetails) {
                        // A response without details is reported as an error and nothing is
                        // stored; no onComplete follows in this case.
                        if (next.details == null) {
                            observer?.onError(Throwable("Mobile details is null!"))
                            return
                        }

                        accountDetails = next.details
                        trialStatus = next.trialStatus
                        config = next.config
                        videoPageSettings = next.video ?: VideoPageSettings()

                        // Missing detail fields become empty strings or false on the row, which is
                        // then saved.
                        accountRoom?.firstName = accountDetails?.firstName ?: ""
                        accountRoom?.lastName = accountDetails?.lastName ?: ""
                        accountRoom?.hasMobileAccess = accountDetails?.hasMobileAccess ?: false
                        accountRoom?.hasInboxAccess = accountDetails?.hasInboxAccess ?: false
                        accountRoom?.isPurchaseEnabled = accountDetails?.purchaseAllowed ?: false
                        accountRoom?.subscription = accountDetails?.subscriptionId ?: ""
                        accountRoom?.update()

                        // validate() checks this field, not trialStatus, for the trial cut-off.
                        daysLeftInTrial = trialStatus?.daysLeftInTrial ?: 0

                        Analytics.identify()

                        TemplateManager.load()

                        // The team manager gets the new subscription id before its load runs.
                        TeamManager.setSubscriptionId(accountDetails?.subscriptionId ?: "")
                        TeamManager.load(object : BaseObserver<Boolean>() {
                            // The status is checked against the new details and teams before
                            // UPDATE goes out; UPDATE and the result are sent whether the team
                            // load succeeds or fails.
                            override fun onAny() {
                                validate()
                                stateManager?.subject()?.onNext(CompoundAccountState.UPDATE)
                                observer?.onNext(next.details!!)
                                observer?.onComplete()
                            }
                        })
                    }

                    // A failed fetch sends onError and then onComplete to the caller.
                    override fun onError(error: Throwable) {
                        observer?.onError(error)
                        observer?.onComplete()
                    }
                })
            }

            override fun onError(error: Throwable) {
                observer?.onError(error)
            }
        })
    }

    /**
     * The listener is tied to the activity and is dropped once the activity stops, so a token that
     * arrives later is not sent.
     */
    fun triggerNotificationTokenUpdate(activity: AppCompatActivity) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener(activity, OnSuccessListener { s ->
            InstrumentInjector.log_d("Brightwave", "Notification Token :: $s")
            updateNotificationToken(s)
        })
    }

    private fun updateNotificationToken(newToken: String) {
        // Runs off the calling thread because the advertising id lookup blocks and must not run on
        // the main thread.
        GlobalScope.launch {
            try {
                // Topics are resubscribed on every token update, before any device id work.
                subscribeToChannels()

                var deviceId: String?
                val buildName = String.format(
                    "Name: %s - Model: %s - OS: %s - App: %s",
                    SecurityUtil.GetDeviceName(),
                    SecurityUtil.GetBuildModel(),
                    SecurityUtil.GetAndroidOS(),
                    "8.0.3"
                )

                // Any failure from here on, such as the advertising service being unavailable,
                // lands in the catch below and is only logged.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BaseApplication.context)

                // The device id is chosen once and stored on the row, and later calls reuse it. It
                // is the advertising id when ad tracking is allowed, and a random UUID otherwise.
                if (CompoundAccount.account?.deviceId.isNullOrEmpty()) {
                    deviceId = if(!adInfo.isLimitAdTrackingEnabled) {
                        //Opted IN
                        val info = AdvertisingIdClient.getAdvertisingIdInfo(BaseApplication.context)
                        CompoundAccount.account?.deviceId = info.id
                        CompoundAccount.account?.update()
                        info.id
                    } else {
                        //Opted out
                        val id = UUID.randomUUID().toString()
                        CompoundAccount.account?.deviceId = id
                        CompoundAccount.account?.update()
                        id
                    }
                } else {
                    deviceId = CompoundAccount.account?.deviceId
                }

                // Reached when the advertising id itself is null; the catch below logs it.
                if (deviceId == null) {
                    throw IllegalArgumentException("A new device id could not be created!")
                }

                // Sends only when the account has an access token and the new token is non-empty.
                // Otherwise nothing is sent and no error is raised.
                if (!accountRoom?.accessToken.isNullOrEmpty() && newToken.isNotEmpty()) {
                    Api.account.v2.updateNotificationToken(deviceId, newToken, "android", buildName, accountRoom?.accessToken
                            ?: "", object : BaseObserver<UpdateNotificationResponse>() {
                        override fun onNext(next: UpdateNotificationResponse) {
                            InstrumentInjector.log_d("Brightwave", "NotificationToken :: Update Success!")
                        }

                        override fun onError(error: Throwable) {
                            InstrumentInjector.log_d("Brightwave", "NotificationToken :: Update Error!")
                        }
                    })
                }
            } catch (e: Exception) {
                InstrumentInjector.log_d("Brightwave", "There was a problem getting the notification id: ${e.message}")
            }
        }
    }

    private fun subscribeToChannels() {
        // General is always subscribed. The test topic follows the build flag, and builds without
        // the flag unsubscribe, so a device that was on that topic leaves it.
        FirebaseMessaging.getInstance().subscribeToTopic("General")

        if(BuildConfig.FIREBASE_SUBSCRIBE_TO_TESTS){
            FirebaseMessaging.getInstance().subscribeToTopic("Firebase_Test")
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Firebase_Test")
        }
    }

    /**
     * Refreshes the token, gives it to Api, then refreshes details. A failure in either step goes
     * to the state subject as onError, and any exception thrown by that call is logged rather than
     * passed on.
     */
    fun requireValidation() {
        updateToken(object : BaseObserver<Boolean>() {
            override fun onComplete() {
                // Api gets the current token before the detail fetch runs.
                Api.accessToken = accessToken
                updateAccountDetails(object : BaseObserver<AccountDetails>() {
                    override fun onNext(next: AccountDetails) {
                        validate()
                        stateManager?.subject()?.onNext(CompoundAccountState.UPDATE)
                    }

                    override fun onError(error: Throwable) {
                        try {
                            stateManager?.subject()?.onError(error)
                        } catch (e: Exception) {
                            InstrumentInjector.log_e("Brightwave", e.message ?: "Unknown error")
                        }
                    }
                })
            }

            override fun onError(error: Throwable) {
                try {
                    stateManager?.subject()?.onError(error)
                } catch (e: Exception) {
                    InstrumentInjector.log_e("Brightwave", e.message ?: "Unknown error")
                }
            }
        })
    }

    /**
     * Checks run in order, and the first match sets accountStatus: missing login, trial cut-off,
     * team access, own mobile access, server statuses, then one fixed subscription id. Before any
     * details are fetched, config is null, so the result is NoMobileAccess unless an earlier check
     * matches.
     */
    internal fun validate() {
        val subscriptionStatus = accountDetails?.subscriptionStatus
        // This local shadows the property of the same name, which is why the assignments below go
        // through this.
        val accountStatus = accountDetails?.accountStatus ?: ""

        // An empty token or user id means LogOut, and this is checked before anything else.
        if (account == null || (account?.accessToken?.isEmpty() == true) || (account?.userId?.isEmpty() == true)) {
            this.accountStatus = AccountStatus.LogOut
            return
        }

        // For example, isInTrial true with daysLeftInTrial -1 gives TrialExpired even when mobile
        // access is missing.
        if (trialStatus?.isInTrial == true && daysLeftInTrial < 0) {
            this.accountStatus = AccountStatus.TrialExpired
            return
        }

        if (!TeamManager.hasMobileAccess()) {
            this.accountStatus = AccountStatus.TeamNoMobileAccess
            return
        }

        if (!hasMobileAccess()) {
            this.accountStatus = AccountStatus.NoMobileAccess
            return
        }

        // Compares the raw status string from the details with the enum constant's name.
        if (accountStatus == AccountDetails.Status.TRIAL_EXPIRED.name) {
            this.accountStatus = AccountStatus.TrialExpired
            return
        }

        if (subscriptionStatus == AccountDetails.Status.CLOSED) {
            this.accountStatus = AccountStatus.AccountClosed
            return
        }

        if (subscriptionStatus == AccountDetails.Status.SUSPENDED) {
            this.accountStatus = AccountStatus.AccountSuspended
            return
        }

        if (subscriptionStatus == AccountDetails.Status.EXPIRED) {
            this.accountStatus = AccountStatus.AccountExpired
            return
        }

        if (accountDetails?.subscriptionId == "424ec2ca-0cfa-4d7e-b4a9-e6f020217af8") {
            this.accountStatus = AccountStatus.Sleeping
            return
        }

        this.accountStatus = AccountStatus.Valid
    }

    /**
     * Scans the blacklist enum in order and returns true on the first entry whose id equals the
     * subscription.
     */
    private fun isSubscriptionBlackListed(subscription: String): Boolean {
        var found = false
        for (i in 0 until SubscriptionBlacklist.values().size) {
            if (subscription == SubscriptionBlacklist.values()[i].id) {
                found = true
                break
            }
        }
        return found
    }

    /**
     * True only when a row exists with an empty token, user id and client id, and no details or
     * trial status have been fetched. With no row the comparisons are false, so the result is
     * false.
     */
    fun isEmpty() = accountDetails == null && trialStatus == null && accountRoom?.accessToken?.isEmpty() == true && accountRoom?.userId?.isEmpty() == true && accountRoom?.clientId?.isEmpty() == true

    /**
     * Requires config.mobileAccess to be true, so a null config denies access, and the stored
     * subscription must not be blacklisted.
     */
    private fun hasMobileAccess(): Boolean {
        return when {
            config?.mobileAccess != true                                  -> false
            isSubscriptionBlackListed(accountRoom?.subscription ?: "") -> false
            else                                                          -> true
        }
    }

    fun canShowReviewRequest(): Boolean {
        return false
    }

    fun setUserAcceptedReview() {
    }
}
