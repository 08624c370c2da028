/*
 * Checks the share screen reached from a library video: its engagement figures and call-to-action
 * badge, the Play and See more actions and the stats page's layout. It also covers e-mail sharing
 * through the provider picker and saved defaults, the verification pop-up for an unverified
 * address, and the upsell that BBV subscriptions get instead of quick send. Each test seeds
 * Stand's server first (videos, views, verification flag, subscription) and then opens the screen
 * with libraryShareScreen, which waits for the screen's own calls to answer. Activities the screen
 * starts are taken off Robolectric's started-activity queue through nextStarted. Mail app packages
 * are installed into the shadow package manager so the e-mail paths can find them.
 */
package com.lorrovio.prod.android.share

import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.CTAObject
import com.lorrovio.labs.api.Video
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.activities.QuickPreviewActivity
import com.lorrovio.prod.android.activities.VideoStatsActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.getVideoUrl
import com.lorrovio.prod.android.compound.CompoundAccount
import com.lorrovio.prod.android.fragments.QuickSendFragment
import com.lorrovio.prod.android.fragments.email.EmailProviderFragment
import com.lorrovio.prod.android.idName
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The share screen's own actions, from a library video tapped in the Videos tab of Home, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["retrofit2"])
class ShareScreenActionsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Stand.start()
        @AfterClass @JvmStatic fun stop() = Stand.stop()
    }

    /**
     * The account signIn uses by default; setUp marks this address verified, and the verification
     * tests clear the flag again.
     */
    private val user = "demo@example.com"

    @Before fun setUp() { signIn(); Stand.server.setEmailVerified(user, user, true) }

    /**
     * False when the view is missing, so an absent view and a hidden one read the same.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id)?.isShown == true

    /**
     * Polls the started-activity queue while the looper runs; each poll takes the intent off the
     * queue, so two calls in a row return two different starts.
     */
    private fun nextStarted(home: MainActivity, what: String): Intent {
        var started: Intent? = null
        waitUntil(what) { started = shadowOf(home).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun libraryVideoSharesAsTheServersVideoWithItsEngagementAndCallToAction() {
        val id = Stand.server.addVideo(user, "Team intro")
        // Two viewers at 80 and 30 percent, so the panel is expected to show 2 plays and 80% as
        // the longest watch.
        Stand.server.addView(id, "ada@example.com", 80)
        Stand.server.addView(id, "alan@example.com", 30)
        // The call-to-action is created through the API before the screen opens, so the screen
        // finds it when it loads.
        awaitLooping<CTAObject> { Api.videos.v2.cta.create(id, "Book a call", "https://example.com/book", it) }

        val (home, share) = libraryShareScreen("Team intro")
        val video = field<Video>(share, "currentVideo")
        assertEquals(id, video.id)
        assertEquals("Team intro", home.findViewById<TextView>(R.id.videoTitleText).text.toString())
        assertFalse("a library video is not re-recorded", home.shown(R.id.reRecordButton))

        // Engagement from getTracking, call-to-action badge from cta.get.
        waitUntil("the engagement panel") { home.findViewById<TextView>(R.id.sharePlaysText).text.toString() == "2 Plays" }
        assertEquals("80%", home.findViewById<TextView>(R.id.videoShareLongestWatchPercent).text.toString())
        waitUntil("the call-to-action badge") { home.findViewById<View>(R.id.ctaBadge).isShown }

        // Play opens the quick preview with the video's id and link.
        tap(home.findViewById(R.id.shareVideoPreviewIntercept))
        val play = nextStarted(home, "the preview")
        assertEquals(QuickPreviewActivity::class.java.name, play.component!!.className)
        assertEquals(id, play.getStringExtra("id"))
        assertEquals(video.shortUrl, play.getStringExtra("shortUrl"))

        tap(home.findViewById(R.id.seeMoreButton))
        val statsStarted = nextStarted(home, "the stats")
        assertEquals(id, statsStarted.getStringExtra("videoId"))

        // The stats page shows the viewer's row and the figures, each with a width inside the screen.
        val stats = Robolectric.buildActivity(VideoStatsActivity::class.java, statsStarted).setup().get()
        waitUntil("the viewer's row") { stats.findViewById<TextView?>(R.id.recipientText)?.text == "ada@example.com" }
        // The row's date carries the time of the view.
        assertTrue(Regex(".+, \\d{4} \\d{2}:\\d{2}:\\d{2}").matches(stats.findViewById<TextView>(R.id.date).text))
        // The decor view's size stands for the screen; each figure's visible rect must be
        // non-empty and lie wholly inside it.
        val screen = Rect(0, 0, stats.window.decorView.width, stats.window.decorView.height)
        for (figure in listOf(R.id.recipientText, R.id.date, R.id.percentText, R.id.averageWatchPercentText,
                R.id.averageWatchTitle, R.id.videoPlaysText, R.id.videoLikesText, R.id.videoCommentsText)) {
            val place = Rect()
            // idName names the failing view in the assertion message.
            assertTrue(idName(stats.findViewById(figure)), stats.findViewById<View>(figure).getGlobalVisibleRect(place) &&
                place.width() > 0 && screen.contains(place))
        }
    }

    /**
     * Installs a package with an activity answering MAIN with LAUNCHER, so a query for launcher
     * activities finds the package as an installed app.
     */
    private fun installMailApp(pkg: String, launcher: String) {
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        val component = ComponentName(pkg, launcher)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Waits for any shown view under the window's decor whose text is Ok, then clicks it directly.
     */
    private fun tapOk(home: MainActivity) {
        var ok: View? = null
        waitUntil("the Ok button") { ok = shownWithText(home.window.decorView, "Ok"); ok != null }
        ok!!.performClick()
    }

    @Test
    fun emailWithoutADefaultOpensThePickerAndEachSavedProviderGetsTheLink() {
        // Two mail app packages are installed so that each saved provider value has a package to
        // open.
        installMailApp("com.google.android.gm", "com.google.android.gm.ConversationListActivityGmail")
        installMailApp("com.microsoft.office.outlook", "com.microsoft.office.outlook.MainActivity")
        val (home, share) = libraryShareScreen("Welcome video")
        val video = field<Video>(share, "currentVideo")
        val link = video.getVideoUrl()
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // A new account has chosen no provider: the picker opens; "Other", saved as the default.
        tap(home.findViewById(R.id.shareButtonEmailLayout))
        waitUntil("the provider picker") { home.fragment<EmailProviderFragment>()?.view?.isShown == true }
        val picker = home.fragment<EmailProviderFragment>()!!.requireView()
        // Picks Other, ticks the checkbox that keeps it as the default, then saves.
        picker.findViewById<View>(R.id.otherButton).performClick()
        picker.findViewById<View>(R.id.checkbox).performClick()
        picker.findViewById<View>(R.id.saveButton).performClick()
        // Other leads to the system chooser wrapping a SENDTO mailto intent, not to one particular
        // app.
        val chooser = nextStarted(home, "the mail chooser")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mailto = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mailto.action)
        assertEquals("mailto", mailto.data!!.scheme)
        // Saving Other stored provider value 2 on the account.
        assertEquals(2, CompoundAccount.account?.defaultEmailProvider)
        // The link and thumbnail are put on the clipboard as HTML, ready to paste into the mail.
        val clip = clipboard.primaryClip!!.getItemAt(0)
        assertTrue(clip.htmlText.contains("href=\"$link\""))
        assertTrue(clip.htmlText.contains(video.trueThumbnailUrl))

        // The saved default goes straight to that app once the "All set!" note is read.
        CompoundAccount.account?.defaultEmailProvider = 0
        tap(home.findViewById(R.id.shareButtonEmailLayout))
        tapOk(home)
        val gmail = nextStarted(home, "Gmail's composer")
        assertEquals(ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmailExternal"), gmail.component)
        assertEquals("I recorded a video for you!", gmail.getStringExtra(Intent.EXTRA_SUBJECT))

        // Value 1 leads to the second installed package; only its package name is checked.
        CompoundAccount.account?.defaultEmailProvider = 1
        tap(home.findViewById(R.id.shareButtonEmailLayout))
        tapOk(home)
        val outlook = nextStarted(home, "Outlook")
        assertEquals("com.microsoft.office.outlook", outlook.component!!.packageName)
        assertEquals("I recorded a video for you!", outlook.getStringExtra(Intent.EXTRA_SUBJECT))
        // The clipboard still holds the link after the app opens.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).htmlText.contains(link))
    }

    @Test
    fun unverifiedAccountIsSentTheLetterAndPollingStopsWithThePopup() {
        // Unverified on the server, so the quick-send button opens the verification pop-up
        // instead.
        Stand.server.setEmailVerified(user, user, false)
        val (home, _) = libraryShareScreen("Welcome video")
        val lorrovio = home.findViewById<View>(R.id.lorrovioButtonLayout)

        tap(lorrovio)
        waitUntil("the verification pop-up") { home.shown(R.id.unverifiedContent) }
        assertEquals(user, home.findViewById<TextView>(R.id.emailAddress).text.toString())
        // The pop-up takes quick send's place; no QuickSendFragment is added.
        assertNull(home.fragment<QuickSendFragment>())

        // Closed, the pop-up stops the status polls it started.
        clickClose(home)
        waitUntil("the pop-up to close") { !home.shown(R.id.unverifiedContent) }
        // Two 11-second waits in real time: the count taken between them must not change, so a
        // status poll still running after the close would show up as a difference.
        Thread.sleep(11_000)
        val checks = Stand.server.verificationStatusChecks(user)
        Thread.sleep(11_000)
        assertEquals("status polls after the pop-up closed", checks, Stand.server.verificationStatusChecks(user))

        // Send the letter; follow its link as the user would; back in the app the pop-up goes.
        tap(lorrovio)
        waitUntil("the pop-up again") { home.shown(R.id.sendButton) }
        tap(home.findViewById(R.id.sendButton))
        waitUntil("the letter sent") { home.shown(R.id.verificationSentContent) }
        // last takes the newest verification letter, since the server keeps letters sent by
        // earlier tests in this class.
        val letter = Stand.server.sentEmails().last { it.kind() == "verification" }
        assertEquals(listOf(user), letter.recipients())
        // The link points at the local server on any port, and \S+ takes the token up to the next
        // whitespace.
        val verify = Regex("http://127\\.0\\.0\\.1:\\d+/email/verify\\?token=\\S+").find(letter.message())!!.value
        // Opening the link marks the address verified on the server, as the user's browser would.
        assertEquals(200, (URL(verify).openConnection() as HttpURLConnection).responseCode)
        // Pausing and resuming Home stands for returning to the app, after which the pop-up is
        // expected to see the verified status and close.
        homeController.pause().resume()
        waitUntil("the pop-up to close once verified") { !home.shown(R.id.verificationSentContent) }

        // Now verified, the same button opens quick send.
        tap(lorrovio)
        waitUntil("quick send") { home.fragment<QuickSendFragment>()?.view != null }
    }

    @Test
    fun eachVerificationPhaseShowsItsOwnViewsAndContactUsOpensTheContactPage() {
        Stand.server.setEmailVerified(user, user, false)
        val (home, _) = libraryShareScreen("Welcome video")
        val lorrovio = home.findViewById<View>(R.id.lorrovioButtonLayout)

        tap(lorrovio)
        waitUntil("the verification pop-up") { home.shown(R.id.unverifiedContent) }
        assertFalse(home.shown(R.id.verificationSentContent))
        tap(home.findViewById(R.id.contactUsButton))
        // The contact page is matched by its path only.
        assertEquals("/contactus/", nextStarted(home, "the contact page").data!!.path)
        // Leaving for the contact page also closes the pop-up.
        waitUntil("the pop-up to close") { !home.shown(R.id.unverifiedContent) }

        tap(lorrovio)
        waitUntil("the pop-up again") { home.shown(R.id.sendButton) }
        tap(home.findViewById(R.id.sendButton))
        waitUntil("the letter sent") { home.shown(R.id.verificationSentContent) }
        assertFalse(home.shown(R.id.unverifiedContent))
        // The sent phase has its own contact button, with its own id.
        tap(home.findViewById(R.id.vContactUsButton))
        assertEquals("/contactus/", nextStarted(home, "the contact page").data!!.path)
        waitUntil("the pop-up to close") { !home.shown(R.id.verificationSentContent) }
    }

    /**
     * Taps the close button of the pop-up around the unverified content, searching upward from
     * that content's parent.
     */
    private fun clickClose(home: MainActivity) {
        val popup = home.findViewById<View>(R.id.unverifiedContent).parent as View
        var root = popup
        // Stops at the first ancestor with a closeButton anywhere below it, or at the top when the
        // parent is no longer a View.
        while (root.findViewById<View>(R.id.closeButton) == null && root.parent is View) root = root.parent as View
        tap(root.findViewById(R.id.closeButton))
    }

    @Test
    fun bbvAccountsGetTheUpsellInsteadOfQuickSend() {
        // The subscription the code names as BBV (CompoundAccount.isBBV), as the server reports it.
        Stand.server.setSubscriptionId(user, "7C3BC77762197950E050007F01002AB2")
        // The subscription is put back in finally, because the server outlives this test and the
        // other tests run with the trial one.
        try {
            val (home, _) = libraryShareScreen("Welcome video")
            // setUp signed in before the subscription changed, so isBBV holding here shows the
            // account was read again from the server when Home launched.
            assertTrue(CompoundAccount.isBBV())
            tap(home.findViewById(R.id.lorrovioButtonLayout))
            waitUntil("the upsell") { home.shown(R.id.subscribeButton) }
            assertNull(home.fragment<QuickSendFragment>())
        } finally {
            Stand.server.setSubscriptionId(user, "sub-trial")
        }
    }
}
