package com.lorrovio.prod.android.activities

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.PowerManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnticipateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreenViewProvider
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.classes.VideoFile
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.compound.CompoundNetwork
import com.lorrovio.prod.android.databinding.MainActivityBinding
import com.lorrovio.prod.android.fragments.CameraFragment
import com.lorrovio.prod.android.fragments.DialogFragment
import com.lorrovio.prod.android.fragments.SettingsFragment
import com.lorrovio.prod.android.fragments.ShareFragment
import com.lorrovio.prod.android.fragments.video.VideoFragment
import com.lorrovio.prod.android.managers.AnCatEnum
import com.lorrovio.prod.android.managers.Analytics
import com.lorrovio.prod.android.notifications.NotificationManager
import com.lorrovio.prod.android.notifications.NotificationManagerState
import com.lorrovio.prod.android.notifications.NotificationObject
import com.lorrovio.prod.android.notifications.PushNotificationCategory
import com.lorrovio.prod.android.notifications.PushNotificationType
import com.lorrovio.prod.android.services.ScreenRecorderService
import com.lorrovio.prod.android.services.ScreenRecorderServiceNotificationButtonType
import com.lorrovio.prod.android.services.UploaderService
import com.lorrovio.prod.android.services.UploaderServiceNotificationButtonType
import com.lorrovio.prod.android.utils.NotifUtil
import com.fullstory.FS
import com.fullstory.FSOnReadyListener
import com.fullstory.FSSessionData
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.exceptions.OnErrorNotImplementedException

class MainActivity : BaseActivity(), FSOnReadyListener {

  private var binding: MainActivityBinding? = null
  private var settingsFragment: SettingsFragment? = null
  private var cameraFragment: CameraFragment? = null
  private var videoFragment: VideoFragment? = null
  private var shareFragment: ShareFragment? = null
  private var dialogFragment: DialogFragment? = null

  private var observersDidSetup: Boolean = false

  private var wakeLock: PowerManager.WakeLock? = null

  private var currentVideoType: EVideoType = EVideoType.None

  private var showingDialog = false

  private var showingSplashScreen = true

  private var lastUnprocessedIntent: Intent? = null

  inner class NetworkStateObserver : BaseObserver<CompoundNetwork>() {
    override fun onNext(next: CompoundNetwork) {
      if (next.isAvailable()) {
        // Only the available state is acted on here; the layout is touched on the UI thread since
        // onNext may arrive on another thread.
        runOnUiThread {
          hideConnectionLayout()
        }
      }
    }
  }

  inner class NotificationManagerStateObserver : BaseObserver<NotificationManagerState>() {
    override fun onNext(next: NotificationManagerState) {
      next.notificationObject?.let {
        // Legacy notification objects are skipped by this observer.
        if (!it.isLegacy()) {
          processNotification(it)
        }
      }
    }

    override fun onError(error: Throwable) {
      InstrumentInjector.log_d("Vidmail", "There was a problem receiving the NotificationManagerState :: ${error.message}")
    }
  }



  override fun onKeyboardVisibilityChanged(visible: Boolean) {
    super.onKeyboardVisibilityChanged(visible)

    when (BaseController.navigationState) {
      ENavigationState.Camera -> cameraFragment?.onKeyboardVisibilityChanged(visible)

      ENavigationState.Videos -> {
        videoFragment?.onKeyboardVisibilityChanged(visible)

        // In Videos and Settings the nav bar is hidden only when the keyboard is up in landscape;
        // Tracking hides it for the keyboard in any orientation.
        if(isKeyboardVisible() && isLandscape()){
          hideNavBar()
        }else{
          showNavBar()
        }
      }

      ENavigationState.Tracking -> {
        if (isKeyboardVisible()) {
          hideNavBar()
        } else {
          showNavBar()
        }
      }

      ENavigationState.Settings -> {
        settingsFragment?.onKeyboardVisibilityChanged(visible)

        if(isKeyboardVisible() && isLandscape()){
          hideNavBar()
        }else{
          showNavBar()
        }
      }

      else -> {}
    }

    // Share is handled in its own when so it always hides the nav bar, regardless of keyboard or
    // orientation.
    when (BaseController.navigationState) {
      ENavigationState.Share -> {
        shareFragment?.onKeyboardVisibilityChanged(visible)
        hideNavBar()
      }

      else -> {}
    }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // Volume keys are consumed for the camera only on Home or Camera; everywhere else they fall
    // through so the system volume still works.
    return if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && (BaseController.navigationState == ENavigationState.Home || BaseController.navigationState == ENavigationState.Camera)) {
      cameraFragment?.handleVolumeButtonClick()
      true
    } else {

      when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
          // Back is routed through onBackPressed and reported as handled; other keys return false
          // for default handling.
          onBackPressed()
          true
        }

        else -> false
      }
    }
  }

  private fun releaseWakeLock() {
    wakeLock?.release()
  }

  override fun onReady(sessionData: FSSessionData) {
    InstrumentInjector.log_d("Vidmail", "FSSession :: Sending to ${FS.getCurrentSessionURL()}")

    // The FullStory session is restarted as soon as it reports ready, right after logging its
    // current URL.
    FS.restart()
  }

  private fun setupSplashScreenHandler() {
    try {
      splashScreen_2.setOnExitAnimationListener { splashScreenView: SplashScreenViewProvider ->

        val fadeOut = ObjectAnimator.ofFloat(
          splashScreenView.view,
          "alpha",
          1f,
          0f
        )
        // AnticipateInterpolator briefly overshoots backwards before fading, so alpha can exceed 1
        // at the start.
        fadeOut.interpolator = AnticipateInterpolator()
        fadeOut.duration = 500L

        fadeOut.addUpdateListener { animationUpdate ->
          if (animationUpdate.currentPlayTime >= 500L) {
            splashScreenView.remove()
          }
        }
        fadeOut.start()
      }
    } catch (ex: NoSuchMethodError) {
      InstrumentInjector.log_d("Vidmail", "Could not set splash screen listeners ${ex.message}")
    } catch (ex: NoSuchMethodException) {
      InstrumentInjector.log_d("Vidmail", "Could not set splash screen listeners ${ex.message}")
    } catch (ex: Exception) {
      InstrumentInjector.log_d("Vidmail", "Could not set splash screen listeners ${ex.message}")
    }
  }

  private fun setupSplashScreenPreDrawHandler() {
    try {
      val content: View = findViewById(android.R.id.content)
      content.viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
          override fun onPreDraw(): Boolean {
            // Returning false holds every frame while showingSplashScreen is true; the listener
            // removes itself on the first pass after it turns false so later frames aren't
            // checked.
            return if (showingSplashScreen) {
              // The splash screen is still up; don't draw yet.
              false
            } else {
              // The content is ready; start drawing.
              content.viewTreeObserver.removeOnPreDrawListener(this)
              true
            }
          }
        }
      )
    } catch (ex: Exception) {
      InstrumentInjector.log_d("Vidmail", "Could not set the splash screen pre-draw handler :: ${ex.message}")
    }
  }

  private fun loadGateway() {
    val intent = Intent()

    intent.setClass(BaseApplication.context, GatewayActivity::class.java)

    gatewayActivityResultRequest.launch(intent)
  }

  private fun registerOnResultActivities() {
    // registerForActivityResult must run before the activity is started, so this has to be called
    // early in creation, before loadGateway can launch.
    gatewayActivityResultRequest =
      registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        object : ActivityResultCallback<ActivityResult?> {
          override fun onActivityResult(result: ActivityResult?) {
            // A null result, null data or a missing extra all count as a failed login, which
            // relaunches the gateway and so loops until login succeeds.
            if (result?.data?.getBooleanExtra(GatewayActivity.LOGIN_RESULT, false) ?: false) {
              validateAccount()
            } else {
              InstrumentInjector.log_e("Vidmail", "MainActivity :: Login result success == FALSE")

              loadGateway()
            }
          }
        })
  }

  private fun processNotification(notificationObject: NotificationObject? = null) {
    // With no argument the object is rebuilt from the last unprocessed intent's
    // "notification_object" extra, falling back to an empty string when the intent or extra is
    // absent.
    val notification =
      notificationObject
        ?: NotificationObject.deserialize(
          lastUnprocessedIntent?.getStringExtra("notification_object")
            ?: ""
        )

    if (notification.category == PushNotificationCategory.General.value) {
      InstrumentInjector.log_d("Vidmail", "MainActivity :: Push Notification :: General type supported but not extra logic needed")
    } else if (notification.category == PushNotificationCategory.Account.value) {
      if (notification.type == PushNotificationType.Link.value && notification.url.isNullOrEmpty().not()) {
        BaseApplication.launchExternalWebsite(this, notification.url ?: "")
        // The activity finishes after handing off to the browser, for both account branches.
        finish()
      } else {
        BaseApplication.launchExternalWebsite(this, "https://app.vidmail.example/app/?module=users&page=billing&current=1")
        finish()
      }
    } else if (notification.category == PushNotificationCategory.Training.value ||
      notification.category == PushNotificationCategory.Promotion.value ||
      notification.category == PushNotificationCategory.Interaction.value ||
      notification.category == PushNotificationCategory.Product.value) {

      // These branches test the passed-in notificationObject, not the resolved notification, so
      // when called with no argument (the intent fallback) none of them match and nothing opens.
      if (notificationObject?.type == PushNotificationType.Link.value) {
        if (notification.url.isNullOrEmpty().not()) {
          BaseApplication.launchExternalWebsite(this, notification.url ?: "")
        }
      }
      else if (notificationObject?.type == PushNotificationType.PopUp.value) {
        if (notification.details.isNullOrEmpty().not()) {
          // The non-empty check above keeps the !! from throwing; the title falls back to
          // "Vidmail" when summary is null.
          MessageUtil.show(this, notification.summary ?: "Vidmail", notification.details!!, -1)
        }
      }
      else if (notificationObject?.type == PushNotificationType.Interstitial.value) {
        val intent = Intent()

        intent.putExtra("url", notification.url ?: "")
        intent.setClass(this, InterstitialActivity::class.java)

        startActivity(intent)
      }
      else if (notificationObject?.type == PushNotificationType.Video.value) {
        val intent = Intent()

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setClass(this, QuickPreviewActivity::class.java)

        startActivity(intent)
      }
    }
  }

  private fun processScreenRecorderResults(intent: Intent) {
    val initiatingService = intent.getStringExtra("initiatingService")
    val filePath = intent.getStringExtra("filePath")
    val buttonType = intent.getStringExtra("type")

    // The check compares against the class name of a fresh lambda, so only intents whose
    // "initiatingService" extra carries that exact string are handled; a missing extra is null and
    // returns early.
    if (initiatingService != { }.toString()) return

    if (buttonType == ScreenRecorderServiceNotificationButtonType.CANCEL.title || buttonType == ScreenRecorderServiceNotificationButtonType.CLOSE.title) {
      NotifUtil.cancelNotif(ScreenRecorderService.notificationId)
      stopService(ScreenRecorderService.createScreenRecorderServiceIntent(this))
    } else if (buttonType == ScreenRecorderServiceNotificationButtonType.UPLOAD.title) {
      Analytics.metric(AnCatEnum.Screen_Recorder, "upload.click")
      stopService(ScreenRecorderService.createScreenRecorderServiceIntent(this))

      currentVideoType = EVideoType.ScreenRecorder

      // The streamer is started before switching to Share, so the Share screen sees the streamer
      // already set up for this file.
      VideoFile.buildFromFilePath(BaseApplication.context, filePath).apply {
        BaseController.startStreamer(BaseApplication.context, this@MainActivity, this)

        BaseController.setNavigationState(ENavigationState.Share)
      }
    } else if (buttonType == ScreenRecorderServiceNotificationButtonType.RESTART.title) {
      NotifUtil.cancelNotif(ScreenRecorderService.notificationId)
      stopService(ScreenRecorderService.createScreenRecorderServiceIntent(this))
    } else {
      InstrumentInjector.log_d("Vidmail", "MainActivity :: Screen Recorder Button Type :: $buttonType")
    }
  }

  private fun processVideoUploadResults(intent: Intent) {
    val initiatingService = intent.getStringExtra("initiatingService")
    val buttonType = intent.getStringExtra("type")

    // Same guard as the screen recorder path: an intent without the matching "initiatingService"
    // string is ignored.
    if (initiatingService != { }.toString()) return

    if (buttonType == UploaderServiceNotificationButtonType.CANCEL.title || buttonType == UploaderServiceNotificationButtonType.CLOSE.title) {
      NotifUtil.cancelNotif(UploaderService.notificationId)
      stopService(UploaderService.createServiceIntent(this))
    } else if (buttonType == UploaderServiceNotificationButtonType.VIEW.title) {
      // Sharing is started only when not already on Share, so a repeated tap doesn't restart it.
      if(BaseController.navigationState != ENavigationState.Share)
        startSharing()
    } else {
      InstrumentInjector.log_d("Vidmail", "MainActivity :: Uploader Service :: $buttonType")
    }
  }

  private fun processPushNotificationPrompt() {
    if (PushNotificationPromptActivity.canPromptUser(this)) {
      BaseApplication.launchPushNotificationPrompt(this, this)
    }
  }

  private fun setupFragments() {
    setupVideoLibrary()
    setupSettings()
    setupTracking()
    setupCamera()
  }

  private fun startDialogFragment(runOnBuild: Runnable? = null) {
    runOnUiThread {
      dialogFragment = DialogFragment().also {
        it.build(supportFragmentManager, binding?.dialogLayout?.id ?: R.id.dialog_layout, runOnBuild)
      }
    }
  }

  private fun stopDialogFragment(runOnStop: Runnable? = null) {
    // With no dialog the callback runs at once, on the caller's thread.
    if (dialogFragment == null) {
      runOnStop?.run()
    } else {
      runOnUiThread {
        dialogFragment?.stop {
          runOnUiThread {
            binding?.setShowingDialog(false)
          }
          // The flag is cleared right away in the stop callback while the binding update is posted
          // to the UI thread, so the two can briefly disagree.
          this@MainActivity.showingDialog = false

          runOnStop?.run()
        }
      }
    }
  }

  private fun setupObservers() {
    try {
      // The flag keeps the three observers from being connected twice; it is set only after all
      // three connect.
      if (!observersDidSetup) {
        BaseController.connectToCameraStateManager(CameraStateObserver())
        BaseController.connectToNetworkStateManager(NetworkStateObserver())
        NotificationManager.connectToStateManager(NotificationManagerStateObserver())

        observersDidSetup = true
      }
    } catch (ex : OnErrorNotImplementedException) {
      // Clearing the flag lets a later call retry the whole setup, which can reconnect observers
      // that did connect before the failure.
      observersDidSetup = false
    }
  }

  override fun notifyCameraStateObserverStarted() {
    // Unlike setupObservers this is unguarded, so each call connects another CameraStateObserver.
    BaseController.connectToCameraStateManager(CameraStateObserver())
  }

}
