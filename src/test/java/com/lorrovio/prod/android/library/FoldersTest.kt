/*
 * The class starts LibraryTestSupport's server once, and before each test it sets up the device.
 * library() opens MainActivity on the Videos state and waits until the video grid has items. rows,
 * names and row read only the folder rows currently laid out in the RecyclerView. Robolectric
 * records activities that are started but does not launch them, so openFolders takes the intent
 * MainActivity last started, checks that it targets FoldersActivity and builds that activity from
 * it. Each change is then checked both on screen and through the server's own queries.
 */
package com.lorrovio.prod.android.library

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.FoldersActivity
import com.lorrovio.prod.android.activities.MainActivity
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.ENavigationState
import com.lorrovio.prod.android.fragments.EditVideoFragment
import com.lorrovio.prod.android.fragments.video.VideoFragment
import com.lorrovio.prod.android.library.LibraryTestSupport.server
import com.lorrovio.prod.android.library.LibraryTestSupport.tap
import com.lorrovio.prod.android.library.LibraryTestSupport.waitUntil
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.managers.FolderManager
import com.lorrovio.prod.android.managers.FolderManagerState
import java.util.Collections
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.lorrovio.prod.android.start.StartTestBase
import org.robolectric.shadows.ShadowDialog

/**
 * Folders (labels): the library's label filter opens FoldersActivity to list, create, rename and
 * delete folders, and the edit screen opens it for one video to label and unlabel it; every change
 * reaches the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi", instrumentedPackages = ["retrofit2", "com.google.firebase.messaging", "com.android.volley.toolbox"], shadows = [StartTestBase.ShadowMessagingToken::class])
class FoldersTest {
    companion object {
        /**
         * The server is shared by every test in the class, so what one test creates can still be
         * there in another.
         */
        @BeforeClass @JvmStatic fun start() = LibraryTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = LibraryTestSupport.stopServer()
    }

    /**
     * Runs before each test.
     */
    @Before fun device() = LibraryTestSupport.asOnADevice()

    /**
     * The account whose folders and labels are read back from the server.
     */
    private val user = "demo@example.com"

    private fun library(): Pair<MainActivity, VideoFragment> {
        val main = LibraryTestSupport.freshMainAt(ENavigationState.Videos)
        waitUntil("library") { main.supportFragmentManager.fragments.any { it is VideoFragment && it.view != null } }
        val f = main.supportFragmentManager.fragments.filterIsInstance<VideoFragment>().first()
        // The elvis operator binds tighter than the comparison, so a missing adapter counts as 0
        // items and the wait goes on.
        waitUntil("videos") { f.requireView().findViewById<RecyclerView>(R.id.fragment_videos_recycler).adapter?.itemCount ?: 0 > 0 }
        return main to f
    }

    /** The rows the folder list shows on the screen. */
    private fun rows(folders: Activity): List<View> {
        val list = folders.findViewById<RecyclerView>(R.id.foldersUpdateLayoutRecycler)
        // Only bound child views are returned, so a row scrolled out of view is not listed.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(folders: Activity) = rows(folders).map { it.findViewById<TextView>(R.id.itemFolderTitle).text.toString() }

    private fun row(folders: Activity, name: String) = rows(folders).first { it.findViewById<TextView>(R.id.itemFolderTitle).text.toString() == name }

    private fun openFolders(main: Activity): FoldersActivity {
        // Reading nextStartedActivity removes that intent from the record, so each call takes the
        // next started activity.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(FoldersActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(FoldersActivity::class.java, started).setup().get()
    }

    /** The label filter's Add/Edit opens the folder list. */
    private fun openList(main: Activity, f: VideoFragment): FoldersActivity {
        tap(f.requireView().findViewById(R.id.customFolderDropdownMainLayout))
        tap(f.requireView().findViewById(R.id.customFolderDropdownAddEditButton))
        return openFolders(main)
    }

    @Test
    fun foldersMadeRenamedDeletedAndLabelledReachTheServer() {
        val clip = server.addVideo(user, "Folder clip")
        // The clip is labelled Customers on the server before the library loads, which later makes
        // that folder start switched on for the clip.
        server.label(user, "Customers", clip)
        val (main, f) = library()

        // The label filter's Add/Edit opens the folder list, filled from the server.
        val folders = openList(main, f)
        waitUntil("the server's folders") { names(folders) == listOf("Customers") }

        // A new folder is made on the server and listed (sorted by name, so first).
        tap(folders.findViewById(R.id.newFolderButton))
        folders.findViewById<EditText>(R.id.foldersCreateTextEdit).setText("Accounts")
        tap(folders.findViewById(R.id.foldersSaveChangesButton))
        waitUntil("made on the server") { server.folderNames(user).contains("Accounts") }
        // Accounts sorts before Customers.
        waitUntil("listed") { names(folders) == listOf("Accounts", "Customers") }

        // Renamed: the edit screen starts from the folder's name.
        tap(row(folders, "Accounts").findViewById(R.id.itemFolderEditButton))
        val edit = folders.findViewById<EditText>(R.id.foldersEditTextEdit)
        assertEquals("Accounts", edit.text.toString())
        edit.setText("Key accounts")
        tap(folders.findViewById(R.id.foldersSaveChangesButton))
        waitUntil("renamed on the server") { server.folderNames(user).contains("Key accounts") && !server.folderNames(user).contains("Accounts") }
        // After the rename the list sorts again, so Customers now comes first.
        waitUntil("renamed in the list") { names(folders) == listOf("Customers", "Key accounts") }

        // Closed, the library's label filter lists the folder.
        tap(folders.findViewById(R.id.foldersCloseButton))
        assertTrue(folders.isFinishing)
        // The dropdown list is looked up once. The first tap opens it and the tap after the wait
        // closes it.
        val drop = f.requireView().findViewById<ViewGroup>(R.id.customFolderDropdownListLayout)
        tap(f.requireView().findViewById(R.id.customFolderDropdownMainLayout))
        waitUntil("the folder in the filter") {
            (0 until drop.childCount).any { drop.getChildAt(it).findViewById<TextView>(R.id.customFolderDropdownItemTitle).text == "Key accounts" }
        }
        tap(f.requireView().findViewById(R.id.customFolderDropdownMainLayout))

        // A library video's edit screen opens the folders for that video: Customers off, Key accounts on.
        val grid = f.requireView().findViewById<RecyclerView>(R.id.fragment_videos_recycler)
        tap(LibraryTestSupport.firstCard(grid))
        waitUntil("share") { main.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ShareFragment" && it.view != null } }
        main.findViewById<View>(R.id.editButton).performClick()
        waitUntil("edit") { main.supportFragmentManager.fragments.any { it is EditVideoFragment && it.view != null } }
        val labelsButton = main.supportFragmentManager.fragments.filterIsInstance<EditVideoFragment>().first().requireView()
            .findViewById<View>(R.id.addEditLabelsButton)
        // One back closes the video's folders: there is no earlier screen in them to go back to.
        labelsButton.performClick()
        // The first opening is closed with back alone, and it must finish at once.
        val firstOpen = openFolders(main)
        firstOpen.onBackPressed()
        assertTrue(firstOpen.isFinishing)
        labelsButton.performClick()
        val labels = openFolders(main)
        // The intent for the video's folders carries the clip's id.
        assertEquals(clip, labels.intent.getStringExtra(FoldersActivity.intentExtraVideoId))
        waitUntil("the video's folders") { names(labels).containsAll(listOf("Customers", "Key accounts")) }
        // Each tap switches a row's label state.
        tap(row(labels, "Customers"))
        tap(row(labels, "Key accounts"))
        tap(labels.findViewById(R.id.foldersSaveChangesButton))
        // The test waits for the activity to finish before reading the clip's labels from the
        // server.
        waitUntil("saved") { labels.isFinishing }
        assertEquals(listOf("Key accounts"), server.labelsOf(user, clip))

        // Deleted from the list after the warning's Delete, back on the library.
        BaseController.setNavigationState(ENavigationState.Videos, force = true)
        val again = openList(main, f)
        waitUntil("listed again") { names(again) == listOf("Customers", "Key accounts") }
        tap(row(again, "Key accounts").findViewById(R.id.itemFolderDeleteButton))
        waitUntil("warning") { again.findViewById<TextView?>(R.id.dialogLayoutButtonCancel)?.isShown == true }
        // The warning's Delete sits on the view with id dialogLayoutButtonCancel, so the test
        // checks its text before clicking it.
        val delete = again.findViewById<TextView>(R.id.dialogLayoutButtonCancel)
        assertEquals("Delete", delete.text.toString())
        delete.performClick()
        waitUntil("deleted on the server") { !server.folderNames(user).contains("Key accounts") }
        // Deleting the folder also removes its label from the clip on the server.
        assertEquals(listOf<String>(), server.labelsOf(user, clip))
        waitUntil("gone from the list") { names(again) == listOf("Customers") }
    }

    @Test
    fun aNestedFolderShowsOnTheFirstLoadAndAnEmptyListEndsTheLoad() {
        LibraryTestSupport.signIn()
        val customers = LibraryTestSupport.await<Array<Folder>> { Api.folders.v2.getFolders(it) }.first { it.name == "Customers" }
        // The new folder is created under Customers, which makes it nested.
        val nested = LibraryTestSupport.await<Folder> { Api.folders.v2.addFolder("Projects", customers.id, it) }
        val states = Collections.synchronizedList(mutableListOf<FolderManagerState>())
        FolderManager.connectToStateManager(object : BaseObserver<FolderManagerState>() {
            override fun onNext(next: FolderManagerState) { states.add(next) }
        })
        // The cached list is cleared so getFolders loads again, and states is emptied so the
        // Updated state found next comes from this load.
        FolderManager.folderList = null
        states.clear()
        FolderManager.getFolders(removeFavorites = null)
        waitUntil("the folders") { FolderManagerState.Updated in states }
        // Called with no arguments, getFolders returns the loaded list, which must include the
        // nested folder.
        assertTrue(FolderManager.getFolders().any { it.id == nested.id })
        // The nested folder is deleted again after the check.
        LibraryTestSupport.await<Boolean> { Api.folders.v2.deleteFolder(nested.id!!, it) }

        // An account whose folders are all gone ends the load with an empty list.
        LibraryTestSupport.signIn("trial@example.com", "trial-pass")
        for (folder in LibraryTestSupport.await<Array<Folder>> { Api.folders.v2.getFolders(it) })
            LibraryTestSupport.await<Boolean> { Api.folders.v2.deleteFolder(folder.id!!, it) }
        states.clear()
        FolderManager.getFolders(removeFavorites = null)
        waitUntil("the empty list") { FolderManagerState.Updated in states }
        // After Updated the loaded list is empty.
        assertEquals(0, FolderManager.getFolders().size)
    }

    @Test
    fun aRefusedLabelReachesTheCallersObserver() {
        LibraryTestSupport.signIn()
        val clip = server.addVideo(user, "Refused clip")
        var refused: Throwable? = null
        // Labelling with a folder id the server does not know must deliver the error to this
        // observer. waitUntil fails the test if it never arrives.
        FolderManager.labelItem("no-such-folder", clip, object : BaseObserver<Boolean>() {
            override fun onError(error: Throwable) { refused = error }
        })
        waitUntil("the refusal") { refused != null }
    }

    @Test
    fun aFolderNeedsAName() {
        val (main, f) = library()
        val folders = openList(main, f)
        // Taking the names before saving lets the test show that a save with an empty name changes
        // nothing on the server, leaves a dialog showing and keeps the activity open.
        val before = server.folderNames(user)
        tap(folders.findViewById(R.id.newFolderButton))
        tap(folders.findViewById(R.id.foldersSaveChangesButton))
        LibraryTestSupport.idle()
        assertEquals(before, server.folderNames(user))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(folders.isFinishing)
    }
}
