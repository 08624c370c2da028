/*
 * Exercises the Videos tab of MainActivity against the local test server. A single test covers
 * paging, search, folder filter, the upload picker and multi-select delete, each step starting
 * from the list state the previous one left. openLibrary waits until VideoFragment has a view.
 * recycler and shown read the grid and its adapter's item count, which every wait polls.
 * Choreographer frames are paused before each test.
 */
package com.lorrovio.prod.android.library

import org.robolectric.shadows.ShadowChoreographer
import org.junit.Before
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.adapters.VideoAdapter
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.fragments.video.VideoFragment
import com.lorrovio.prod.android.library.LibraryTestSupport.server
import com.lorrovio.prod.android.library.LibraryTestSupport.signIn
import com.lorrovio.prod.android.library.LibraryTestSupport.tap
import com.lorrovio.prod.android.library.LibraryTestSupport.waitUntil
import com.lorrovio.prod.android.views.SearchBar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The video library (nav "Videos") in MainActivity, hosted as MainActivity's Home does, against the
 * videos the stand-in server holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
class VideoLibraryTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = LibraryTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = LibraryTestSupport.stopServer()
    }

    // Frames run only as the clock moves, so the endless loading animation can't keep the looper busy.
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private val user = "demo@example.com"

    private fun openLibrary(): Pair<MainActivity, VideoFragment> {
        val main = LibraryTestSupport.mainAt(ENavigationState.Videos)
        waitUntil("library") { main.supportFragmentManager.fragments.any { it is VideoFragment && it.view != null } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().first()
    }

    private fun recycler(f: VideoFragment) = f.requireView().findViewById<RecyclerView>(R.id.fragment_videos_recycler)
    private fun shown(f: VideoFragment) = (recycler(f).adapter as VideoAdapter).itemCount

    @Test
    fun pagesSearchesFiltersUploadsAndDeletes() {
        // 110 videos fill one 100-item first page and leave 10 for the second. "%03d" gives names
        // Clip 000 to Clip 109.
        repeat(110) { server.addVideo(user, "Clip %03d".format(it)) }
        // The total is read from the server rather than assumed to be 110, so the paging wait
        // matches whatever the account held.
        val total = server.videoIds(user).size
        // The only video given the "Filtered" label, so the filtered list must hold exactly one
        // video.
        val labelled = server.videoIds(user).first()
        server.label(user, "Filtered", labelled)
        val (main, f) = openLibrary()
        waitUntil("first page") { shown(f) == 100 }

        // The end of the list asks for the next page, which joins the first.
        val list = recycler(f)
        list.scrollToPosition(99)
        waitUntil("second page") {
            // The non-public dispatchOnScrollChanged is called by reflection on every poll, so
            // listeners keep getting a scroll-changed event until the second page has joined.
            android.view.ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(list.viewTreeObserver)
            shown(f) == total
        }

        f.searchBar.editText!!.setText("Clip 10")
        // "Clip 10" matches Clip 100 to Clip 109, ten videos. Clip 010 does not match because of
        // the zero.
        waitUntil("search") { shown(f) == 10 }
        f.searchBar.editText!!.setText("")
        // At least 100, because clearing the search may bring back only the first page.
        waitUntil("all again") { shown(f) >= 100 }

        // The label filter lists the server's folders over the list; choosing one shows its videos only.
        val drop = f.requireView().findViewById<ViewGroup>(R.id.customFolderDropdownListLayout)
        tap(f.requireView().findViewById(R.id.customFolderDropdownMainLayout))
        // The folder names come from the server, so the wait lasts until "Filtered" is listed.
        waitUntil("folders in the filter") {
            (0 until drop.childCount).any { drop.getChildAt(it).findViewById<TextView>(R.id.customFolderDropdownItemTitle).text == "Filtered" }
        }
        tap((0 until drop.childCount).map { drop.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.customFolderDropdownItemTitle).text == "Filtered" })
        waitUntil("filtered") { shown(f) == 1 }
        // Closed, the filter shows its bar only: its folder list takes no room over the videos.
        assertFalse(drop.isShown)

        // Upload from the device opens the system's video picker for MainActivity's result.
        tap(f.requireView().findViewById(R.id.videoUploadButton))
        val started = shadowOf(main).nextStartedActivityForResult
        // The request code MainActivity's result is expected under.
        assertEquals(6578, started.requestCode)
        // The document picker intent is wrapped as the EXTRA_INTENT of the outer intent that was
        // started.
        val pick = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        assertEquals("video/*", pick.type)

        // Back to all videos: a long press starts selection, a tap adds to it; the selected videos
        // are deleted on the server one by one, then "Success!".
        tap(f.requireView().findViewById(R.id.customFolderDropdownMainLayout))
        waitUntil("filter open") { drop.childCount > 0 }
        // The first entry of the filter list is taken to be all videos.
        tap(drop.getChildAt(0))
        waitUntil("all videos") { shown(f) >= 100 }
        list.scrollToPosition(0)
        // A long press selects the first card, and the tap that follows adds the second, giving
        // the count of 2 checked next.
        LibraryTestSupport.firstCard(list).performLongClick()
        tap(list.getChildAt(1))
        assertEquals("Clear Selection (2)", f.requireView().findViewById<TextView>(R.id.videoSelectionText).text.toString())
        // The first two ids on the server, expected to be the two cards selected at the top of the
        // grid.
        val gone = server.videoIds(user).take(2)
        tap(f.requireView().findViewById(R.id.videoSelectionDeleteBtn))
        waitUntil("confirm dialog") { main.findViewById<ViewGroup?>(R.id.dialogLayoutButtonList)?.childCount ?: 0 > 0 }
        (main.findViewById<ViewGroup>(R.id.dialogLayoutButtonList).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        waitUntil("deleted on the server") { server.videoIds(user).none { it in gone } }
        assertEquals(total - 2, server.videoIds(user).size)
        // The dialog's title turns to "Success!" only after the deletes.
        waitUntil("success") { main.findViewById<TextView?>(R.id.dialogLayoutTitle)?.text == "Success!" }
    }
}

