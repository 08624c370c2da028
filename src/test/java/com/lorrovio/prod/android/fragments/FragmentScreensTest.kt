/*
 * One server runs for the whole class, and a system property points the client at it. Before each
 * test the account signs in, its e-mail is marked verified on the server, MainActivity is built,
 * and the account details are stored. open makes a frame and its ancestors visible, builds the
 * fragment into that frame with the activity as handler, idles the main looper and asserts the
 * fragment is added with a view. child returns the single shown fragment of one type, and click
 * presses a view and then idles. A default uncaught-exception handler collects errors thrown off
 * the test thread, and most tests end by asserting that none came.
 */
package com.lorrovio.prod.android.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.await
import com.lorrovio.labs.api.logIn
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.AccountDetailsObserver
import com.lorrovio.prod.android.activities.GatewayActivity
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.activities.QuickPreviewActivity
import com.lorrovio.prod.android.base.AccountStatus
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseMedia
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BaseFragmentType
import com.lorrovio.prod.android.base.ELoadingType
import com.lorrovio.prod.android.base.NavigationManager
import com.lorrovio.prod.android.base.EVideoType
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.databinding.MainActivityBinding
import com.lorrovio.prod.android.databinding.VideoFragmentBinding
import com.lorrovio.prod.android.fragments.email.EmailProviderFragment
import com.lorrovio.prod.android.fragments.onboarding.OnboardingFragment
import com.lorrovio.prod.android.fragments.onboarding.OnboardingViewPage
import com.lorrovio.prod.android.fragments.screenrecorder.ScreenRecorderRationaleViewPage
import com.lorrovio.prod.android.fragments.settings.AccountFragment
import com.lorrovio.prod.android.fragments.settings.AdvancedSettingsFragment
import com.lorrovio.prod.android.fragments.settings.DoNotDisturbFragment
import com.lorrovio.prod.android.fragments.settings.KeyboardOnboardingFragment
import com.lorrovio.prod.android.fragments.settings.NotificationSettingsFragment
import com.lorrovio.prod.android.fragments.video.VideoFragment
import java.time.Duration
import java.util.Collections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import io.reactivex.exceptions.UndeliverableException
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer

/**
 * Opens every screen of the fragments side the way the app opens it: built into the frame of
 * MainActivity that the app uses, with the app pointed at the stand-in server. Sub pages are
 * opened through the buttons that open them.
 */
@RunWith(RobolectricTestRunner::class)
class FragmentScreensTest {

    companion object {
        private lateinit var server: StandInServer
        /**
         * The handler in place before the class runs is kept so stopServer can put it back for
         * later test classes.
         */
        private val uncaughtHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
        /**
         * The list lives in the companion, so it is shared across tests and cleared in each setUp.
         */
        private val backgroundErrors: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start(0)
            // The property is set before any test builds an activity.
            System.setProperty("lorrovio.server", server.url())
            // No screen reaches an outside host the code names: the stand-in's start installs OutsideHostGuard.
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clearing the property keeps later test classes from reaching this class's stopped
            // server.
            System.clearProperty("lorrovio.server")
            Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
        }
    }

    private lateinit var hostController: ActivityController<MainActivity>
    private lateinit var host: MainActivity
    /**
     * The binding is looked up on every read, so it follows host after a test replaces the
     * activity.
     */
    private val main: MainActivityBinding
        get() = DataBindingUtil.getBinding(host.findViewById(R.id.parent_layout))!!
    private lateinit var video: Video

    @Before
    fun setUp() {
        backgroundErrors.clear()
        // An error that reaches no consumer belongs to a request an earlier test class left running.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e !is UndeliverableException) backgroundErrors.add(e) }
        // Frames run only as the test moves the clock, so the endless loading animation cannot
        // keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val tokens = logIn()
        // The first library video is used by the share, settings preview and playback tests.
        video = await<Array<Video>> { Api.videos.get(observer = it) }.first()
        server.setEmailVerified("demo@example.com", "demo@example.com", true)
        // setup() takes the activity through its create, start and resume steps.
        hostController = Robolectric.buildActivity(MainActivity::class.java).setup()
        host = hostController.get()
        // The account is stored as the sign-in stores it.
        await<Boolean> { done -> Api.account.v2.getDetails(AccountDetailsObserver(tokens.refresh_token, tokens.access_token, tokens.expires_in ?: 0L, done)) }
    }

    /** Runs the main looper until the condition holds, letting server answers come in. */
    private fun idleUntil(seconds: Int = 10, condition: () -> Boolean = { false }) {
        // Each pass advances the looper by 50 ms of clock time, checks the condition, and then
        // sleeps 20 ms of real time so server answers can arrive. The default condition is always
        // false, so a bare call runs for the whole time limit.
        val end = System.currentTimeMillis() + seconds * 1000L
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Ten steps of 50 ms advance the looper's clock by 500 ms without waiting in real time.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun <T : BaseFragment> open(fragment: T, frame: Int, runOnBuild: T.() -> Unit = {}): T {
        // The frame and its parents are shown, as MainActivity's binding shows a page's frame.
        var view: View? = host.findViewById(frame)
        // Walks up from the frame and makes each ancestor visible, up to the view with no parent
        // view.
        while (view != null) { view.visibility = View.VISIBLE; view = view.parent as? View }
        fragment.build(host.supportFragmentManager, frame) {
            // The handler is set before runOnBuild, so setup calls in that block already have the
            // activity as their handler.
            fragment.handler = host
            fragment.runOnBuild()
        }
        idle()
        assertShowing(fragment)
        return fragment
    }

    private fun assertShowing(fragment: Fragment) {
        assertTrue("${fragment.javaClass.simpleName} is not added", fragment.isAdded)
        assertNotNull("${fragment.javaClass.simpleName} has no view", fragment.view)
    }

    /** The one screen of this type the host's fragment manager holds, shown. */
    private inline fun <reified T : Fragment> child(): T {
        idle()
        // single() fails if the manager holds none of this type or more than one.
        return host.supportFragmentManager.fragments.filterIsInstance<T>().single().also { assertShowing(it) }
    }

    private fun click(root: View?, id: Int) {
        val view = root?.findViewById<View>(id)
        // The failure message names the missing view's resource entry rather than its numeric id.
        assertNotNull("no view ${host.resources.getResourceEntryName(id)}", view)
        view!!.performClick()
        idle()
    }

    private fun assertNoBackgroundErrors() {
        assertTrue("background errors: $backgroundErrors", backgroundErrors.isEmpty())
    }

    @Test
    fun startAndMainPagesOpen() {
        open(LoadingFragment(), R.id.loadingFrame) { show(); setMode(ELoadingType.Normal) }
        open(NavBarFragment(), R.id.navbar_frame_layout) { handleAlertAvailable() }
        open(AccountStatusFragment(), R.id.account_status_frame_layout) {
            setFragmentType(BaseFragmentType.Dialog)
            load(AccountStatus.TrialExpired)
            show(true)
        }
        open(PermissionDialogFragment(), R.id.dialog_layout) { load(null) }

        // The camera is shown without opening XCam: opening it first fetches its background
        // picture from an outside host.
        BaseController.cameraNeedsRebuild = false
        val camera = open(CameraFragment(), R.id.camera_frame_layout) { setFragmentType(BaseFragmentType.Page); main.showingCamera = true; show() }
        click(camera.view, R.id.cameraControlsScreenRecordButton)
        val rationale = child<ScreenRecorderRationaleFragment>()
        // The recorder rationale opens with two pages.
        assertEquals(2, rationale.childFragmentManager.fragments.filterIsInstance<ScreenRecorderRationaleViewPage>().size)

        val videos = open(VideoFragment(), R.id.video_library_frame_layout) { setFragmentType(BaseFragmentType.Page); show(); main.showingVideoLibrary = true }
        // The library lists the stand-in's video.
        val library = DataBindingUtil.getBinding<VideoFragmentBinding>(videos.view!!)!!.fragmentVideosRecycler
        // The check waits up to 10 seconds for the server's answer. The assertion that follows
        // gives a clear failure if the answer never came.
        idleUntil { library.adapter?.itemCount == 1 }
        assertEquals(1, library.adapter?.itemCount)

        open(TrackingFragment(), R.id.tracking_frame_layout) { main.showingTracking = true; show() }
        assertNoBackgroundErrors()
    }

    @Test
    fun theScreenRecorderRationaleComesBackWhenTheSystemRestoresTheApp() {
        BaseController.cameraNeedsRebuild = false
        val camera = open(CameraFragment(), R.id.camera_frame_layout) { setFragmentType(BaseFragmentType.Page); main.showingCamera = true; show() }
        click(camera.view, R.id.cameraControlsScreenRecordButton)
        child<ScreenRecorderRationaleFragment>()
        // The saved state is fed into a new MainActivity, which restores the rationale fragment.
        // The test then reads the restored first page's title.
        val saved = Bundle().also { hostController.saveInstanceState(it) }
        host = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        val page = child<ScreenRecorderRationaleFragment>().childFragmentManager.fragments.filterIsInstance<ScreenRecorderRationaleViewPage>().first()
        assertEquals("Screen Recording", page.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aStoppedScreenNoLongerHearsTheNavigation() {
        val navigation = NavigationManager().apply { build() }
        // Reflection puts a fresh manager into BaseController's static navigationManager field, so
        // the test can watch that manager's subject.
        BaseController::class.java.getDeclaredField("navigationManager").apply { isAccessible = true }.set(null, navigation)
        val navBar = open(NavBarFragment(), R.id.navbar_frame_layout)
        assertTrue(navigation.subject().hasObservers())
        navBar.stop()
        idle()
        // Once stopped, the nav bar must have dropped its subscription to navigation events.
        assertFalse(navigation.subject().hasObservers())
    }

    @Test
    fun settingsAndItsSubPagesOpen() {
        val settings = open(SettingsFragment(), R.id.settings_frame_layout) {
            setFragmentType(BaseFragmentType.Page)
            handleAlertAvailable()
            show()
            main.showingSettings = true
        }
        // Each settings button is paired with the page class it must open.
        val subPages = listOf(
            R.id.menuItemAccount to AccountFragment::class.java,
            R.id.menuItemNotifications to NotificationSettingsFragment::class.java,
            R.id.menuItemKeyboard to KeyboardOnboardingFragment::class.java,
            R.id.menuItemDND to DoNotDisturbFragment::class.java,
            R.id.menuItemEmail to EmailProviderFragment::class.java,
            R.id.menuItemAdvanced to AdvancedSettingsFragment::class.java,
            R.id.learnMoreBtn to WaysToUseVideoFragment::class.java,
        )
        for ((button, page) in subPages) {
            click(settings.view, button)
            val opened = host.supportFragmentManager.fragments.filterIsInstance(page)
            // Exactly one page of the expected type must be present. The back press at the end of
            // each pass closes it before the next button is pressed.
            assertEquals("${page.simpleName} opened by its button", 1, opened.size)
            assertShowing(opened[0])
            if (opened[0] is WaysToUseVideoFragment) {
                // Its videos come from an outside config host, so the preview a video opens is
                // built here as the video's click builds it, with the stand-in's video.
                val preview = VideoPreviewFragment()
                preview.build(host.supportFragmentManager, R.id.videoPreview) {
                    preview.setTitle(video.name ?: "")
                    preview.setDescription("with LorroVio")
                    // The preview loads the MP4 address made from the video's id and shows itself
                    // in the callback passed to load.
                    preview.load(mp4Url = BaseMedia.getVideoContentMP4(video.id ?: "")) { preview.show(true) }
                }
                idle()
                assertShowing(preview)
            }
            settings.onBackPressed()
            idle()
        }
        assertNoBackgroundErrors()
    }

    @Test
    fun shareScreenOfALibraryVideoAndItsSubPagesOpen() {
        val share = open(ShareFragment(), R.id.shareFrameLayout) {
            setFragmentType(BaseFragmentType.SubPage)
            // The share screen is shown without animation, and the block starts sharing the video
            // as a library video and marks the share screen shown.
            show(false) { startSharing(video, EVideoType.VideoLibrary); main.showingShareScreen = true }
        }
        // A library video is shared at once: its title shows and its engagement is read.
        idleUntil { share.binding?.videoTitle == video.name && share.binding?.isLoadingEngagement == false }
        assertEquals(video.name, share.binding?.videoTitle)
        // A library video counts as already uploaded.
        assertEquals(true, share.binding?.videoUploaded)

        share.binding!!.editButton.performClick()
        child<EditVideoFragment>()
        // Back on the share screen closes the edit page before the next button is tried.
        share.onBackPressed()
        idle()

        // E-mail with Gmail as the saved provider copies the message and opens the "All set!"
        // dialog.
        CompoundAccount.account?.defaultEmailProvider = 0
        share.binding!!.videoShareButtons.shareButtonEmailLayout.performClick()
        val dialog = child<DialogFragment>()
        assertEquals("All set!", dialog.binding?.dialogLayoutTitle?.text?.toString())
        // The dialog is stopped so it is gone before quick send is opened.
        dialog.stop()
        idle()

        share.binding!!.videoShareButtons.lorrovioButtonLayout.performClick()
        // Quick send may appear only after a server answer, so the test waits for it before
        // checking its child screens.
        idleUntil { host.supportFragmentManager.fragments.any { it is QuickSendFragment } }
        // Quick send opens with its templates and contacts screens.
        child<QuickSendFragment>()
        child<TemplatesFragment>()
        child<ContactsFragment>()
        assertNoBackgroundErrors()
    }

    @Test
    fun gatewayScreensOpen() {
        val gateway = Robolectric.buildActivity(GatewayActivity::class.java).setup().get()
        gateway.showOnboardingFragment()
        idle()
        val onboarding = gateway.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single()
        assertShowing(onboarding)
        // Onboarding opens with three pages.
        assertEquals(3, onboarding.childFragmentManager.fragments.filterIsInstance<OnboardingViewPage>().size)

        val local = LocalFragment()
        // The local frame is made visible inside the build block, as open() does for
        // MainActivity's frames.
        local.build(gateway.supportFragmentManager, R.id.local_frame) { gateway.findViewById<View>(R.id.local_frame).visibility = View.VISIBLE }
        idle()
        assertShowing(local)
        assertNoBackgroundErrors()
    }

    @Test
    fun playbackOpensInQuickPreview() {
        val intent = Intent(host, QuickPreviewActivity::class.java)
            .putExtra("id", video.id).putExtra("shortUrl", video.shortUrl)
        val preview = Robolectric.buildActivity(QuickPreviewActivity::class.java, intent).setup().get()
        idle()
        val playback = preview.supportFragmentManager.fragments.filterIsInstance<PlaybackFragment>().single()
        assertShowing(playback)
        assertNoBackgroundErrors()
    }
}
