package com.lorrovio.prod.android.activities

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.ELoadingType
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.MainActivityBinding
import com.lorrovio.prod.android.fragments.AccountStatusFragment
import com.lorrovio.prod.android.fragments.CameraFragment
import com.lorrovio.prod.android.fragments.LoadingFragment
import com.lorrovio.prod.android.fragments.NavBarFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.managers.TeamManager
import com.lorrovio.prod.android.notifications.NotificationManager
import com.lorrovio.prod.android.utils.GoogleUtil
import com.fullstory.FS
import com.fullstory.FSOnReadyListener
import io.reactivex.Observer

class MainActivity : BaseActivity(),
FSOnReadyListener
{

 private var binding: MainActivityBinding? = null
 private var navBarFragment: NavBarFragment? = null
 private var accountStatusFragment: AccountStatusFragment? = null
 private var loadingFragment: LoadingFragment? = null
 private var cameraFragment: CameraFragment? = null
 private var processingStatus = false
 private var showingAccountStatus = false
 private var showingDialog = false
 private var validatedOnce = false
 private var currentVideoType = EVideoType.None
 private var currentAccountStatus = AccountStatus.None
 private var showingSplashScreen = true
 private var lastUnprocessedIntent: Intent? = null

 override fun onNavigationStateChanged(state: ENavigationState) {
    // While the account status screen is showing, every navigation change is ignored, so the user
    // cannot leave the error screen through the nav bar.
    if (showingAccountStatus) return

    when (state) {
        ENavigationState.Home -> {
            // FullStory capture stays running on every screen except Subscriptions, where it is
            // shut down. Each other branch restarts it when the user leaves.
            FS.restart()
            launchHome()
        }
        ENavigationState.Subscriptions -> {
            FS.shutdown()
            checkPermissions()
        }
        ENavigationState.Sharing -> {
            FS.restart()

            cycleViews()
            hideNavBar()
            startSharing()
        }
        ENavigationState.Library -> {
            FS.restart()
            currentVideoType = EVideoType.None

            cycleViews()
            binding?.videoLibraryFrameLayout?.visibility = View.VISIBLE

            loadVideoLibrary(); showNavBar()
        }
        ENavigationState.Tracking -> {
            FS.restart()
            // The second argument to setNavigationState is passed as false here and in the
            // Settings branch.
            BaseController.setNavigationState(ENavigationState.Tracking, false)
            currentVideoType = EVideoType.None

            cycleViews()
            binding?.showingTracking = true
            loadTracking(); showNavBar()
        }
        ENavigationState.Settings -> {
            FS.restart()
            BaseController.setNavigationState(ENavigationState.Settings, false)
            currentVideoType = EVideoType.None

            // The settings frame is made visible before cycleViews runs, while the Library branch
            // does it after. Any change to what cycleViews hides has to keep both orders in mind.
            binding?.settingsFrameLayout?.visibility = View.VISIBLE
            cycleViews()
            loadSettings(); showNavBar()
        }
        // Contacts and Templates do not swap views here; they only forward the controller's
        // current state to the nav bar.
        ENavigationState.Contacts -> { navBarFragment?.onNavigationStateChanged(BaseController.navigationState) }
        ENavigationState.Templates -> { navBarFragment?.onNavigationStateChanged(BaseController.navigationState) }
        else -> {}
    }
}

  private fun startLoading() {
    val fragment = LoadingFragment()
    loadingFragment = fragment
    // If the binding is not yet set, the layout's own loadingFrame id is used as the container.
    fragment.build(supportFragmentManager, binding?.loadingFrame?.id ?: R.id.loadingFrame) {
        loadingFragment?.show(); loadingFragment?.setMode(ELoadingType.Normal)
        runOnUiThread { binding?.isLoading = true }
    }
}

  fun stopLoading() {
    // If no loading fragment is present, this does nothing, so calling it twice is harmless. The
    // field is nulled only in the hide callback.
    if (loadingFragment != null) loadingFragment?.hide {
        loadingFragment = null
        runOnUiThread { binding?.isLoading = false }
    }
 }

  private fun validateAccount() {
    // An empty access token means no session exists, so the gateway is shown at once. Otherwise
    // validation is requested, and its result arrives later.
    if (CompoundAccount.accessToken.isEmpty()) {
        showingSplashScreen =  false
        loadGateway()
    }
    else CompoundAccount.requireValidation()
 }

  private fun validateAccountStatus() {
    when (CompoundAccount.accountStatus) {
        AccountStatus.LogOut -> { logout() }
        AccountStatus.TrialExpired -> {
            showAccountStatusError(AccountStatus.TrialExpired)
            stopLoading()
        }
        AccountStatus.TeamNoMobileAccess -> {
            showAccountStatusError(AccountStatus.TeamNoMobileAccess, object: BaseObserver<View>() {
                // Tapping the button switches the status fragment to its loading mode and reloads
                // the team; ValidateAccountStatusObserver receives the result. This branch never
                // calls stopLoading, unlike the other error branches.
                override fun onNext(next: View) { accountStatusFragment?.setMode(AccountStatus.Loading);
                    TeamManager.load(ValidateAccountStatusObserver(this@MainActivity)) }
            })
        }
        AccountStatus.NoMobileAccess -> {
            showAccountStatusError(AccountStatus.NoMobileAccess, object : BaseObserver<View>() {
                override fun onNext(next: View) { runOnUiThread { BaseApplication.launchSubscriptions(this@MainActivity) } } })
            stopLoading()
        }
        AccountStatus.AccountClosed -> {
            showAccountStatusError(AccountStatus.AccountClosed)
            stopLoading()
        }
        AccountStatus.AccountSuspended -> {
            showAccountStatusError(AccountStatus.AccountSuspended)
            stopLoading()
        }
        AccountStatus.AccountExpired -> {
            showAccountStatusError(AccountStatus.AccountExpired)
            stopLoading()
        }
        AccountStatus.Sleeping -> {
            showAccountStatusError(AccountStatus.Sleeping)
            stopLoading()
        }
        else -> {
            // The first successful validation does the one-time start-up: navigate home, mark the
            // gateway as passed and process the intent held in lastUnprocessedIntent. Later
            // validations only restore the nav bar and dismiss any status error.
            if (validatedOnce == false) {
                stopLoading()
                validatedOnce = true

                Analytics.metric(AnCatEnum.App, "user.validated")
                Analytics.metric(
                    AnCatEnum.Notifications,
                    "start.enabled.${NotificationManagerCompat.from(BaseApplication.context).areNotificationsEnabled()}"
                )
                BaseController.setNavigationState(ENavigationState.Home)
                BaseController.setHasPassedGateway(true)
                NotificationManager.parseIntent(lastUnprocessedIntent)
                processScreenRecorderResults(lastUnprocessedIntent)
                processVideoUploadResults(lastUnprocessedIntent)
                processPushNotificationPrompt()
                updateTrialHandling()
        } else {
            stopLoading()
            // The nav bar and dummy layouts come back only when the camera is neither recording
            // nor streaming, so a revalidation during capture leaves the capture screen as it is.
            // With no camera fragment, nothing is restored here.
            cameraFragment?.let { if ((it.isRecording() == false) && (BaseController.streamer.isStreaming == false)) {
                showNavBar(); setDummyLayouts()
           } }
            hideAccountStatusError()
        } }
    }
    // Runs after every branch, including a logout, so the splash flag is cleared whatever the
    // account status turned out to be.
    showingSplashScreen = false
}

//region account status observers
    inner class AccountStatusBuyNowObserver : BaseObserver<View>() { override fun onNext(next: View) {
        BaseApplication.launchSubscriptions(this@MainActivity)
    } }
    inner class AccountStatusSignOutObserver : BaseObserver<View>() { override fun onNext(next: View) {
            logout()
        }
    }
    inner class AccountStatusTryAgainObserver : BaseObserver<View>() {
        override fun onNext(next: View) {
            accountStatusFragment?.setMode(AccountStatus.Loading)
            CompoundAccount.requireValidation()
        }
    }
//endregion

 private fun showAccountStatusError(status: AccountStatus, buttonObserver: BaseObserver<View>? = null, altButtonObserver: BaseObserver<View>? = null, signoutObserver: BaseObserver<View>? = null) {
    // While a dialog is showing or a status is being processed, the new status is dropped
    // entirely, and currentAccountStatus keeps its old value.
    if ((showingDialog == false) && (processingStatus == false)) {
        currentAccountStatus = status

        runOnUiThread {
            hideNavBar(); hideDummyLayouts()

            val fragment = AccountStatusFragment(); accountStatusFragment = fragment; fragment.build(supportFragmentManager, binding?.accountStatusFrameLayout?.id ?: R.id.account_status_frame_layout) {
                accountStatusFragment?.setFragmentType(BaseFragmentType.Dialog)
                // Any observer left null falls back to the defaults: buy now opens subscriptions,
                // try again revalidates, and sign out logs out.
                accountStatusFragment?.load(status, buttonObserver ?: AccountStatusBuyNowObserver(), altButtonObserver ?: AccountStatusTryAgainObserver(), signoutObserver ?: AccountStatusSignOutObserver())
                // processingStatus is reset only inside the build callback. showingAccountStatus
                // becomes true here, and from then on onNavigationStateChanged ignores every state
                // until hideAccountStatusError clears it.
                showingAccountStatus = true; processingStatus = false
                accountStatusFragment?.setHandler(this@MainActivity)
                accountStatusFragment?.show(true); binding?.accountStatusFrameLayout?.visibility = View.VISIBLE
                hideNavBar()
            }
        }

        }
    }

     private fun hideAccountStatusError(runOnComplete: Runnable? = null) {
    runOnUiThread {
        // With no status fragment present, nothing is hidden and runOnComplete is never called.
        accountStatusFragment?.let {
            it.stop {
                binding?.accountStatusFrameLayout?.visibility = View.GONE

                // The fields are cleared only after the fragment's stop callback, so
                // showingAccountStatus stays true until the hide animation or teardown finishes.
                // runOnComplete runs last, once the nav bar is visible again.
                showingAccountStatus = false; accountStatusFragment = null
                currentAccountStatus = AccountStatus.None; showNavBar()
                runOnComplete?.run()
            }
        }
    }
}

    override fun handleGoogleReviewRequest(observer: Observer<Boolean>?) {
        if (CompoundAccount.canShowReviewRequest()) {
            Analytics.metric(AnCatEnum.App, "review.requested")

            MessageUtil.showWithListeners(
                this, resources.getString(R.string.app_name),
                resources.getString(R.string.google_play_request_question), -1,
                resources.getString(R.string.google_play_request_positive),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()

                    Analytics.metric(AnCatEnum.App, "review.positive.clicked")
                    handleGoogleReviewRequestPositive(observer)
                }, resources.getString(R.string.google_play_request_negative),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()

                    Analytics.metric(AnCatEnum.App, "review.negative.clicked")
                    // Declining the review prompt opens the feedback form with star rating
                    // enabled, and the same observer is passed along to be completed there.
                    showFeedbackForm(
                        resources.getString(R.string.feedback_review_title),
                        resources.getString(R.string.feedback_default_description),
                        showStarRating = true,
                        observer = observer
                    )
                }, null, null
            )
        }
        else {
            // When no review can be shown, the observer is completed straight away, so callers
            // waiting on it are not left hanging.
            if (observer != null) observer.onComplete()
        }
    }

    private fun handleGoogleReviewRequestPositive(observer: Observer<Boolean>? = null) {
        MessageUtil.showWithListeners(
            this, "Reelpost", "Would you like to leave us a review?", -1,
            "Yes",
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()

                GoogleUtil.launchAppReviewRequest(
                    applicationContext, this,
                    ReviewPositiveObserver(observer), true
                )
            },
            "No",
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss(); observer?.onComplete()
            }, null, null
        )
    }

    fun showFeedbackForm(title: String, description: String, showStarRating: Boolean = false, mockSend: Boolean? = false, observer: Observer<Boolean>? = null) {
        Analytics.metric(AnCatEnum.App, "feedback.shown")

        // Rating picked in the dialog, updated by the star buttons
        var currentStarRating: Float? = null
        runOnUiThread {
            var layout : LinearLayout? = null

            val feedbackView = layoutInflater.inflate(R.layout.feedback_dialog, layout)
            val dialogTitle = feedbackView.findViewById<TextView>(R.id.feedback_dialog_title)
            val dialogDescription = feedbackView.findViewById<TextView>(R.id.feedback_dialog_description)
            val descriptionText = feedbackView.findViewById<EditText>(R.id.feedback_dialog_description_text)
            val starLayout = feedbackView.findViewById<LinearLayout>(R.id.feedback_dialog_star_layout)
            val star1 = feedbackView.findViewById<ImageView>(R.id.feedback_dialog_star_1)
            val star2 = feedbackView.findViewById<ImageView>(R.id.feedback_dialog_star_2)
            val star3 = feedbackView.findViewById<ImageView>(R.id.feedback_dialog_star_3)
            val star4 = feedbackView.findViewById<ImageView>(R.id.feedback_dialog_star_4)
            val star5 = feedbackView.findViewById<ImageView>(R.id.feedback_dialog_star_5)
            val sendButton = feedbackView.findViewById<Button>(R.id.feedback_dialog_submit)
            // This runs before any listener is attached, while the rating is still null, so on
            // first display the stars are never filled in here.
            currentStarRating?.let { setFeedbackFormStarRating(drawable(R.drawable.ic_baseline_star_24), it, star1, star2, star3, star4, star5) }

            dialogTitle.text = title
            dialogDescription.text = description
            starLayout.visibility = if (showStarRating) View.VISIBLE else View.GONE

            // The dialog is shown before the click listeners are attached. All of this runs on the
            // UI thread in one pass, so no tap can land in between.
            AlertDialog.Builder(this)
                .setView(feedbackView).create().show()

            // Each star records its own value from 1 to 5 and redraws all five stars. For example,
            // tapping star3 sets 3.0f, and setFeedbackFormStarRating is called with that value.
            star1.setOnClickListener { currentStarRating = 1.0f; setFeedbackFormStarRating(
                drawable(R.drawable.ic_baseline_star_24), 1.0f, star1, star2, star3, star4, star5
            ) }
            star2.setOnClickListener { currentStarRating = 2.0f; setFeedbackFormStarRating(
                drawable(R.drawable.ic_baseline_star_24), 2.0f, star1, star2, star3, star4, star5
            ) }
            star3.setOnClickListener { currentStarRating = 3.0f; setFeedbackFormStarRating(
                drawable(R.drawable.ic_baseline_star_24), 3.0f, star1, star2, star3, star4, star5
            ) }
            star4.setOnClickListener { currentStarRating = 4.0f; setFeedbackFormStarRating(
                drawable(R.drawable.ic_baseline_star_24), 4.0f, star1, star2, star3, star4, star5
            ) }
            star5.setOnClickListener { currentStarRating = 5.0f; setFeedbackFormStarRating(
                drawable(R.drawable.ic_baseline_star_24), 5.0f, star1, star2, star3, star4, star5
            ) }

            sendButton.setOnClickListener {
                MessageUtil.showWithListeners(
                    this, "Reelpost", "Are you sure you want to send your feedback?", -1,
                    "Yes",
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss(); sendFeedback(
                            if (descriptionText.text != null) descriptionText.text.toString() else "None", currentStarRating,
                            mockSend, observer
                        )
                    },
                    "No",
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss(); observer?.onComplete()
                    }, null, null
                )
            }
        }
    }
}
