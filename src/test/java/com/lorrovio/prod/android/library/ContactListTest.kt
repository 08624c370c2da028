/*
 * Checks the contact list viewer against the server from LibraryTestSupport. A list made on the
 * server must show in the Lists tab adapter with its member count, and its caret must start
 * ListActivity with the list id. ListActivity then pages through the members 100 at a time with
 * next and previous buttons. The companion starts and stops the server once per class, and
 * device() readies the sandbox before every test. laidOut forces a layout so that the RecyclerView
 * creates its rows, and emails reads the address shown in each row of R.id.content.
 */
package com.lorrovio.prod.android.library

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.ListActivity
import com.lorrovio.prod.android.adapters.ContactManagerContactAdapter
import com.lorrovio.prod.android.views.ContactManagerTab
import com.lorrovio.prod.android.tapAsUser
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovio.prod.android.library.LibraryTestSupport.server
import com.lorrovio.prod.android.library.LibraryTestSupport.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/**
 * The contact list viewer: a list on the quick-send contact manager's Lists tab (its page adapter,
 * filled from the server) opens ListActivity, which shows the server's members of that list 100 to a
 * page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2", "com.google.firebase.messaging", "com.android.volley.toolbox"], shadows = [StartTestBase.ShadowMessagingToken::class])
class ContactListTest {
    companion object {
        /**
         * One server serves both tests, so lists from the first test are still there in the
         * second.
         */
        @BeforeClass @JvmStatic fun start() = LibraryTestSupport.startServer()
        @AfterClass @JvmStatic fun stop() = LibraryTestSupport.stopServer()
    }

    /**
     * Runs before each test so that Retrofit and Firebase behave as on a device.
     */
    @Before fun device() = LibraryTestSupport.asOnADevice()

    /**
     * Matches the default user that LibraryTestSupport.signIn logs in.
     */
    private val user = "demo@example.com"

    private fun laidOut(list: RecyclerView): List<View> {
        // A RecyclerView has no child views until it is measured and laid out; an exact 1080 by
        // 3000 size gives it room for many rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        // Only the rows that fit in the layout are returned, not every item in the adapter.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun emails(list: ListActivity): List<String> {
        val content = list.findViewById<ViewGroup>(R.id.content)
        // Every child of the content view must hold an R.id.email TextView, or findViewById
        // returns null and reading its text throws.
        return (0 until content.childCount).map { content.getChildAt(it).findViewById<TextView>(R.id.email).text.toString() }
    }

    @Test
    fun aListOfTheServerPagesThroughItsMembers() {
        // The list is added before sign-in, so the adapter's first load already finds it.
        val listId = server.addList(user, "Big list", 250)
        LibraryTestSupport.signIn()

        // The Lists tab of the quick-send contact manager: its page adapter, filled from the server.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val lists = ContactManagerContactAdapter(ContactManagerTab.Lists.value)
        // A plain Activity hosts the tab so the adapter can be laid out without MainActivity.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val tab = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = lists }
        host.setContentView(tab)
        lists.load()
        var row: View? = null
        // Each round lays the list out again, because rows bound after the server answers appear
        // only after a new layout; waitUntil gives up after 15 s.
        waitUntil("the server's list") {
            row = laidOut(tab).firstOrNull { it.findViewById<TextView?>(R.id.nameText)?.text == "Big list" }
            row != null
        }
        // The subtitle shows the list's member count.
        assertEquals("250 contacts", row!!.findViewById<TextView>(R.id.emailText).text.toString())
        row!!.findViewById<View>(R.id.caret).performClick()
        // The caret starts ListActivity through the application context, so the intent is read
        // from the application's shadow.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(ListActivity::class.java.name, started.component!!.className)
        assertEquals(listId, started.getStringExtra("listId"))

        // 250 members: pages of 100, 100 and 50, next and previous as the count allows.
        val list = Robolectric.buildActivity(ListActivity::class.java, started).setup().get()
        val next = list.findViewById<View>(R.id.nextButton)
        val previous = list.findViewById<View>(R.id.previousButton)
        // 250 members give ceil(250 / 100) = 3 pages; page 1 holds 100 rows and shows next.
        waitUntil("page 1") { emails(list).size == 100 && next.visibility == View.VISIBLE }
        assertEquals("250 contacts", list.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Big list", list.findViewById<TextView>(R.id.listTitle).text.toString())
        val first = emails(list)
        // Every address on page 1 begins with member0.
        assertTrue(first.all { it.startsWith("member0") })
        tapAsUser(next)
        waitUntil("page 2") { emails(list).size == 100 && list.findViewById<TextView>(R.id.page).text == "Page 2/3" }
        // Page 2 must not repeat any address from page 1.
        assertTrue(emails(list).none { it in first })
        assertEquals(View.VISIBLE, previous.visibility)
        tapAsUser(next)
        waitUntil("page 3") { emails(list).size == 50 && list.findViewById<TextView>(R.id.page).text == "Page 3/3" }
        // On page 3 of 3 the 50 remaining rows show and next is hidden.
        assertEquals(View.GONE, next.visibility)
        tapAsUser(previous)
        // Going back from page 3 brings next back.
        waitUntil("back to page 2") { emails(list).size == 100 && list.findViewById<TextView>(R.id.page).text == "Page 2/3" }
        assertEquals(View.VISIBLE, next.visibility)
    }

    @Test
    fun aListOfOnePageHasNoPaging() {
        // Signs in before adding the list, since this test never loads the adapter.
        LibraryTestSupport.signIn()
        val listId = server.addList(user, "Small list", 100)
        // The intent is built by hand with the extras the caret's intent carries, plus the name
        // and total.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ListActivity::class.java)
            .putExtra("listId", listId).putExtra("listName", "Small list").putExtra("totalContacts", 100)
        val list = Robolectric.buildActivity(ListActivity::class.java, intent).setup().get()
        waitUntil("the members") { emails(list).size == 100 }
        LibraryTestSupport.idle()
        // 100 members fill exactly one page, so the bottom bar with the paging controls is gone;
        // the idle lets the visibility settle first.
        assertEquals(View.GONE, list.findViewById<View>(R.id.bottomBar).visibility)
    }
}
