/*
 * Exercises the API client against a local server. setUp starts the server, signs in and keeps the
 * demo account's first video id, which the folder, shared-video, delete and quick-send tests all
 * use. Most tests pass an observer-taking client call to await and check the value it returns, or
 * query the server directly for what it recorded, such as sent e-mails, metric counts and team
 * settings. eventsOf records every observer event instead, so a refused call can be shown to end
 * on onError with nothing after it. tearDown stops the server that setUp started.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.api.classes.LabeledContent
import com.lorrovio.labs.api.classes.TeamAssociations
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class LibraryApiTest {
    private lateinit var server: StandInServer
    private lateinit var videoId: String

    @Before
    fun setUp() {
        server = startStandIn()
        logIn()
        // logIn runs after the server is up because it goes through the client. The video id comes
        // straight from the server, not through the client, and first() fails setup if the account
        // has no video.
        videoId = server.videoIds("demo@example.com").first()
    }

    @After
    fun tearDown() { server.stop() }

    @Test
    fun foldersAreCreatedRenamedLabelledAndDeleted() {
        val folders = await<Array<Folder>> { Api.folders.v2.getFolders(it) }
        // The catch-all folder is the parent for the new folder. first throws if there is none, so
        // the test stops before any folder is created.
        val catchAll = folders.first { it.isContextCatchAll() }
        assertTrue(folders.any { it.isContextMobile() })

        val added = await<Folder> { Api.folders.v2.addFolder("Leads", catchAll.id, it) }
        assertEquals(catchAll.id, added.parentId)
        assertTrue(await<Boolean> { Api.folders.v2.updateFolder(added.id!!, "Hot leads", it) })
        assertTrue(await<Boolean> { Api.folders.v2.labelItem(added.id!!, videoId, it) })
        // Reading the name back through the video's labels checks the rename and the label
        // together.
        assertEquals("Hot leads", await<Array<Folder>> { Api.folders.v2.getLabelsForItem(videoId, it) }.first { it.id == added.id }.name)
        assertTrue(await<Array<LabeledContent>> { Api.folders.v2.getAllLabeledContent(it) }.any { it.tagId == added.id && it.taggedId == videoId })

        // The label is removed before the folder is deleted. The final folder list proves the
        // delete by the id's absence.
        assertTrue(await<Boolean> { Api.folders.v2.unLabelItem(added.id!!, videoId, it) })
        assertTrue(await<Boolean> { Api.folders.v2.deleteFolder(added.id!!, it) })
        assertFalse(await<Array<Folder>> { Api.folders.v2.getFolders(it) }.any { it.id == added.id })
    }

    @Test
    fun teamVideosAndSettingsAreRead() {
        val shared = await<Array<Folder>> { Api.folders.v2.getAllClientGroups("video", it) }
        // Each shared group carries one videoId, so the expected list holds only the account's
        // single video.
        assertEquals(listOf(videoId), shared.map { it.videoId })

        // The first team's mobile setting is switched off on the server before the read, so the
        // check below sees false and not a default. A missing mobileSettings gives null, which
        // also fails that check.
        server.setTeamMobileEnabled(server.teamIds().first(), false)
        val teams = await<TeamAssociations> { Api.teams.v2.getTeams("c-2001", true, it) }
        assertEquals("Sales Team", teams.memberOf!!.single().name)
        assertEquals(false, teams.memberOf!!.single().mobileSettings?.mobileEnabled)
    }

    @Test
    fun contactsAreListedAndSearched() {
        assertEquals(5, await<Array<Contact>> { Api.contacts.v2.getContacts(1, 100, it) }.size)
        // Page 1 of size 100 holds all 5 contacts. Page 2 of size 3 holds what is left after the
        // first 3, which is 5 - 3 = 2.
        assertEquals(2, await<Array<Contact>> { Api.contacts.v2.getContacts(2, 3, it) }.size)
        val found = await<Array<Contact>> { Api.contacts.v2.search("hopper", 1, 1000, it) }
        assertEquals(listOf("grace@example.com"), found.map { it.email })
    }

    /** What a call sends its observer, a moment after its onError came. */
    private fun <T : Any> eventsOf(call: (Observer<T>) -> Unit): kotlin.collections.List<String> {
        // The list is synchronized because the observer may be called on another thread while the
        // test thread reads it.
        val events = Collections.synchronizedList(mutableListOf<String>())
        val error = CountDownLatch(1)
        call(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: T) { events.add("next") }
            override fun onError(e: Throwable) { events.add("error"); error.countDown() }
            override fun onComplete() { events.add("complete") }
        })
        // The test fails if onError has not come within 10 seconds.
        assertTrue(error.await(10, TimeUnit.SECONDS))
        // The 300 ms pause gives a late onNext or onComplete time to be recorded, so a result
        // equal to ["error"] shows that nothing followed the error.
        Thread.sleep(300)
        return events
    }

    @Test
    fun refusedCallsEndOnTheirErrorAlone() {
        // A malformed token makes each call below refused, whatever its result type.
        Api.accessToken = "not-a-token"
        assertEquals(listOf("error"), eventsOf<ContactFull> { Api.contacts.v2.byId("c-1", it) })
        assertEquals(listOf("error"), eventsOf<ContactFull> { Api.contacts.v2.byEmail("ada@example.com", it) })
        assertEquals(listOf("error"), eventsOf<Boolean> { Api.videos.v2.delete(videoId, it) })
    }

    @Test
    fun listsAndTheirContacts() {
        // single() fails the test unless the account has exactly one list.
        val list = await<Array<List>> { Api.lists.v2.getLists(it) }.single()
        assertEquals("Prospects", list.name)
        val members = await<Array<ContactFull>> { Api.lists.v2.getContactsForList(list.id!!, 1, it) }
        // The list's reported contact count must match the members returned on page 1.
        assertEquals(list.contactCount!!.toInt(), members.size)
        assertEquals("Example Ltd", members[0].business_name)
    }

    @Test
    fun templatesAreListed() {
        val templates = await<Array<Template>> { Api.templates.v2.getTemplates(it) }
        assertEquals(listOf("Plain message", "Quick send card"), templates.map { it.title })
        // The only template whose quicksendReady is "1" must be the default, with isDefault equal
        // to 1.
        assertEquals(1, templates.single { it.quicksendReady == "1" }.isDefault)
    }

    @Test
    fun quickSendReachesAddressesAndListMembers() {
        val list = await<Array<List>> { Api.lists.v2.getLists(it) }.single()
        val template = await<Array<Template>> { Api.templates.v2.getTemplates(it) }.first()
        assertTrue(await<Boolean> {
            // Two addresses are separated by a semicolon, and the list id adds that list's
            // members. The subject and message hold &, % and markup so the test can check they
            // arrive unchanged.
            Api.emails.v2.send(videoId, "new@example.com;alan@example.com", list.id!!, "Hi & hello", "Line one<br/>50% off", template.id, it)
        })
        val sent = server.sentEmails().last()
        // The typed addresses come first in their typed order, followed by the list's two members.
        assertEquals(listOf("new@example.com", "alan@example.com", "ada@example.com", "grace@example.com"), sent.recipients())
        assertEquals(listOf("Hi & hello", "Line one<br/>50% off", template.id), listOf(sent.subject(), sent.message(), sent.templateId()))

        // An empty list id and a null template still send, and the server records no template id.
        assertTrue(await<Boolean> { Api.emails.v2.send(videoId, "new@example.com", "", "No template", "", null, it) })
        assertEquals(null, server.sentEmails().last().templateId())
        // An address the server cannot accept makes send report false rather than an error.
        assertFalse(await<Boolean> { Api.emails.v2.send(videoId, "not-an-address", "", "x", "", null, it) })
    }

    @Test
    fun metricsGoToTheStandInWhenLocal() {
        assertTrue(await<Boolean> { Metrics.send("app.opened", observer = it) })
        // The server must have recorded exactly one metric for the single send.
        assertEquals(1, server.metricCount("metric"))
    }
}
