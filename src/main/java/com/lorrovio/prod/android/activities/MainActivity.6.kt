package com.lorrovio.prod.android.activities

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.common.utils.KeyboardUtil
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.base.TransactionType
import com.lorrovio.prod.android.databinding.MainActivityBinding
import com.lorrovio.prod.android.fragments.CameraFragment
import com.lorrovio.prod.android.fragments.NavBarFragment
import com.lorrovio.prod.android.fragments.SettingsFragment
import com.lorrovio.prod.android.fragments.TrackingFragment
import com.lorrovio.prod.android.fragments.video.VideoFragment
import com.fullstory.FSOnReadyListener
import com.fullstory.instrumentation.InstrumentInjector

class MainActivity : BaseActivity(), FSOnReadyListener {
    private var binding: MainActivityBinding? = null

    // fragments
    private var cameraFragment: CameraFragment? = null
    private var videoFragment: VideoFragment? = null
    private var navBarFragment: NavBarFragment? = null
    private var trackingFragment: TrackingFragment? = null
    private var settingsFragment: SettingsFragment? = null

    // general
    private var currentVideoType = EVideoType.None
    private var currentVideoId = ""
    private var currentVideo: Video? = null
    private var currentTappedVideoView: View? = null
    private var navBarVisible = true

    // region - navbar

    fun showNavBar() {
        // The nav bar stays hidden in these full-screen flows, so a showNavBar call from deletion
        // or onboarding mode ending cannot bring it back over them.
        val navigationState = BaseController.navigationState
        if (navigationState == ENavigationState.QuickSend ||
            navigationState == ENavigationState.Share ||
            navigationState == ENavigationState.Playback ||
            navigationState == ENavigationState.Edit
        )
            return

        // While settings is showing sub-content, the nav bar stays hidden even when asked to show.
        if (navigationState == ENavigationState.Settings && (settingsFragment?.isShowingSubContent() == true))
            return

        // hideNavBar is called first, so the frame briefly goes GONE before becoming VISIBLE
        // again; both post to the UI thread, so the hide runs ahead of the visibility change made
        // below.
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            hideNavBar()
            binding?.navbarFrameLayout?.visibility = View.VISIBLE
            navBarFragment?.show(false)
            navBarVisible = true
            setDummyLayouts()
        })
    }

    private fun hideNavBar() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.navbarFrameLayout?.visibility = View.GONE
            navBarFragment?.hide(false)
            navBarVisible = false
            setDummyLayouts()
        })
    }

    private fun configurationChangedForNavBar() {
        val isLandscape = isLandscape()

        if (isLandscape) {
            navBarFragment?.onConfigurationChanged(Configuration.ORIENTATION_LANDSCAPE)
        } else if (!isLandscape) {
            navBarFragment?.onConfigurationChanged(Configuration.ORIENTATION_PORTRAIT)
        }
    }

    /**
     * The fragment animates off while the frame itself keeps its visibility; navBarVisible is
     * still set to false.
     */
    private fun animateNavBarOff() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            navBarFragment?.animateOff()
            navBarVisible = false
            setDummyLayouts()
        })
    }

    // event from navbar
    @Suppress("unused")
    fun onNavBarRecorderTapped() {
        tryKeyboardShutdown()
        BaseController.setNavigationState(ENavigationState.Camera)
    }

    // event from navbar
    @Suppress("unused")
    fun onNavBarVideosTapped() {
        tryKeyboardShutdown()
        BaseController.setNavigationState(ENavigationState.Videos)
    }

    // event from navbar
    @Suppress("unused")
    fun onNavBarTrackingTapped() {
        tryKeyboardShutdown()
        BaseController.setNavigationState(ENavigationState.Tracking)
    }

    // event from navbar
    @Suppress("unused")
    fun onNavBarSettingsTapped() {
        tryKeyboardShutdown()
        BaseController.setNavigationState(ENavigationState.Settings)
    }

    /**
     * Every nav bar tap closes the keyboard first, using the video library search field as the
     * target.
     */
    private fun tryKeyboardShutdown() {
        try {
            // Closing the keyboard is attempted only when it is visible, and any exception is
            // logged rather than stopping the navigation change that follows.
            if (isKeyboardVisible()) {
                KeyboardUtil.closeKeyboard(BaseApplication.context, videoFragment?.searchBar?.editText)
            }
        } catch (ex: Exception) {
            InstrumentInjector.log_e("VideoApp", "An error occurred while closing the keyboard :: ${ex.message}")
        }
    }

    // endregion - navbar

    // region - settings
    @Suppress("unused")
    fun handleSettingsDummyClick(view: View) {
        InstrumentInjector.log_d("VideoApp", "handleSettingsDummyClick :: ${view.id} - (${view.tag})")
    }

    @Suppress("unused")
    fun handleSettingsInfoClick(view: View) {
        settingsFragment?.handleSettingsInfoClick(view)
    }

    private fun updateTrialHandling() {
        videoFragment?.updateTrialHandling()
        trackingFragment?.updateTrialHandling()
        settingsFragment?.updateTrialHandling()
    }

    override fun handleSubscriptions(showFullSubscription: Boolean?) {
        BaseApplication.launchSubscriptions(this)
    }

    // endregion - settings

    // region - record / share

    private fun setupCamera(runOnBuild: Runnable? = null) {
        cameraFragment = CameraFragment().apply {
            setTransactions(
                TransactionType.FadeIn,
                TransactionType.FadeOut
            )
        }

        cameraFragment?.build(supportFragmentManager, R.id.camera_frame_layout) {
            cameraFragment?.setHandler(this@MainActivity)
            cameraFragment?.setFragmentType(BaseFragmentType.Page)
            runOnBuild?.run()
        }
    }

    @Suppress("unused")
    fun launchCamera() {
        // Setting the type to None before cycleViews clears any video selection before the camera
        // is shown.
        currentVideoType = EVideoType.None
        cycleViews()

        // The flag is cleared before any rebuild work, so a second launch during the asynchronous
        // stop and rebuild only shows the camera and does not rebuild again.
        if (BaseController.cameraNeedsRebuild) {
            BaseController.cameraNeedsRebuild = false

            // After a canceled recording the old camera fragment is stopped and a new one built in
            // its place; load and show run only inside the build callback, once the new fragment
            // exists.
            if (cameraFragment?.hasRecentlyCanceledRecording == true) {
                cameraFragment?.stop {
                    setupCamera {
                        cameraFragment?.load()
                        showCamera()
                    }
                }
            } else {
                cameraFragment?.load()
                showCamera()
            }
        } else {
            showCamera()
        }
    }

    private fun showCamera() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingCamera(true)
            cameraFragment?.show()
            showNavBar()
        })
    }

    private fun hideCamera() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingCamera(false)
            cameraFragment?.hide()
        })
    }

// endregion - record / share

// region - video library

    private fun setupVideoLibrary() {
        videoFragment = VideoFragment().apply {
            setTransactions(
                TransactionType.FadeIn,
                TransactionType.FadeOut
            )
        }

        videoFragment?.build(
            supportFragmentManager,
            binding?.videoLibraryFrameLayout?.id ?: R.id.video_library_frame_layout
        ) {
            videoFragment?.setHandler(this@MainActivity)
            videoFragment?.setFragmentType(BaseFragmentType.Page)
        }
    }

    private fun loadVideoLibrary() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            videoFragment?.show()
            binding?.setShowingVideoLibrary(true)
        })
    }

    private fun hideVideoLibrary() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingVideoLibrary(false)
            videoFragment?.hide()
        })
    }

    // region - user interface

    override fun onVideoTapped(video: Video?, view: View?) {
        // The navigation state changes before the tapped video is stored.
        try {
            BaseController.setNavigationState(ENavigationState.Share)
            currentTappedVideoView = view
            // A null video stores an empty id and leaves currentVideo null, and the type is still
            // set to VideoLibrary.
            currentVideoId = video?.id ?: ""
            currentVideo = video
            currentVideoType = EVideoType.VideoLibrary
        } catch (ex: Exception) {
            InstrumentInjector.log_d("VideoApp", ex.message ?: "Unknown error")
        }
    }

    private fun showReadVideoFileFailed() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            MessageUtil.show(
                this@MainActivity,
                "Oops!",
                "This file could not be validated or is located in the cloud. Please ensure that it is in a public folder and is a valid .mp4 file",
                -1
            )
        })
    }

    /**
     * Deletion mode hides the nav bar; leaving it asks to show it again, subject to the checks in
     * showNavBar.
     */
    override fun handleDeletionMode(active: Boolean) {
        if (active)
            hideNavBar()
        else
            showNavBar()
    }

    /**
     * Onboarding mode follows the same rule as deletion mode.
     */
    override fun handleOnboardingMode(active: Boolean) {
        if (active)
            hideNavBar()
        else
            showNavBar()
    }

    // endregion - user interface

    // region - tracking

    private fun setupTracking() {
        // An existing instance is kept; only a null field creates a new one.
        if (trackingFragment == null)
            trackingFragment = TrackingFragment()
    }

    private fun loadTracking(forceRefresh: Boolean? = false) {
        // A fragment built before but not attached to the manager counts as absent, so a new
        // instance replaces it rather than reusing the old field value.
        if (!supportFragmentManager.fragments.contains(trackingFragment)) {
            trackingFragment = TrackingFragment().apply {
                setHandler(this@MainActivity)
            }

            val viewId = binding?.trackingFrameLayout?.id ?: R.id.tracking_frame_layout
            trackingFragment?.build(supportFragmentManager, viewId) {
                showTracking()
            }
        } else if (forceRefresh == true) {
            // With forceRefresh, the existing fragment is removed first and loadTracking runs
            // again once that removal commits; it then finds the fragment absent and builds a
            // fresh one, so a refresh never leaves two tracking fragments attached.
            supportFragmentManager.beginTransaction()
                .remove(trackingFragment!!)
                .runOnCommit {
                    loadTracking(false)
                }
                .commitAllowingStateLoss()
        } else {
            showTracking()
        }
    }

    private fun showTracking() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingTracking(true)
            trackingFragment?.show()
        })
    }

    private fun hideTracking() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingTracking(false)
            trackingFragment?.hide()
        })
    }

    override fun launchVideoStats(videoId: String?, isFromShareScreen: Boolean?) {
        val intent = Intent(BaseApplication.context, VideoStatsActivity::class.java)
        // An explicit videoId wins; otherwise the current video's id is used, and an empty string
        // when neither is set.
        intent.putExtra("videoId", videoId ?: (currentVideo?.id ?: ""))
        // hasCTA may be null when no video is current.
        intent.putExtra("hasCTA", currentVideo?.isCTAEnabled)
        intent.putExtra("isFromShareScreen", isFromShareScreen ?: false)
        startActivity(intent)
    }

    // endregion - tracking

    // region - settings

    private fun setupSettings() {
        // Any previously attached settings fragment is removed first, so rebuilding never stacks
        // two settings fragments in the same frame.
        if (settingsFragment != null && supportFragmentManager.fragments.contains(settingsFragment)) {
            supportFragmentManager.beginTransaction()
                .remove(settingsFragment!!)
                .commitAllowingStateLoss()
        }

        settingsFragment = SettingsFragment().apply {
            setTransactions(
                TransactionType.FadeIn,
                TransactionType.FadeOut
            )
        }

        val viewId = binding?.settingsFrameLayout?.id ?: R.id.settings_frame_layout
        settingsFragment?.build(supportFragmentManager, viewId) {
            settingsFragment?.setHandler(this@MainActivity)
            settingsFragment?.setFragmentType(BaseFragmentType.Page)
            // Handler and page type are set in the build callback, so they apply only after the
            // fragment is built.
            settingsFragment?.handleAlertAvailable()
        }
    }

    private fun loadSettings() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingSettings(true)
            settingsFragment?.show()
        })
    }

    private fun hideSettings() {
        this@MainActivity.runOnUiThread(kotlinx.coroutines.Runnable {
            binding?.setShowingSettings(false)
            settingsFragment?.hide()
        })
    }

// endregion - settings
}
