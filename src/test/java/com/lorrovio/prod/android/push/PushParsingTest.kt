/*
 * Checks NotificationObject's JSON mapping and the interaction and icon lookups that read its
 * fields. The push helper puts only the given fields into a map, turns it into JSON and
 * deserializes it. A test can therefore set category, details and summary one at a time while
 * every other field stays absent. The icon checks also show that category, details and summary
 * each take part in the choice of icon.
 */
package com.lorrovio.prod.android.push

import com.lorrovio.labs.common.extensions.toJson
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.notifications.NotificationManager
import com.lorrovio.prod.android.notifications.NotificationObject
import com.lorrovio.prod.android.notifications.VideoInteractionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category, type and interaction parsing the notifications rest on. */
@RunWith(RobolectricTestRunner::class)
class PushParsingTest {

    /**
     * A null argument leaves its key out of the map rather than writing a null value, so
     * deserialize sees the field as missing.
     */
    private fun push(category: String?, details: String?, summary: String? = null): NotificationObject {
        val data = mutableMapOf<String, String>()
        category?.let { data["category"] = it }
        details?.let { data["details"] = it }
        summary?.let { data["summary"] = it }
        return NotificationObject.deserialize(data.toJson())
    }

    @Test
    fun pushDataMapsOntoTheNotificationObjectAndBack() {
        // "extra" matches no field and is dropped. The other seven keys map one-to-one onto
        // fields, and serialize followed by deserialize keeps the type.
        val data = mapOf("category" to "interaction", "type" to "video", "url" to "u", "uid" to "7",
            "receivingWebhook" to "r", "userNotifiedWebhook" to "n", "completionWebhook" to "c", "extra" to "ignored")
        val push = NotificationObject.deserialize(data.toJson())
        assertEquals(listOf("interaction", "video", "u", "7", "r", "n", "c"),
            listOf(push.category, push.type, push.url, push.uid, push.receivingWebhook, push.userNotifiedWebhook, push.completionWebhook))
        assertEquals("video", NotificationObject.deserialize(push.serialize()).type)

        // An empty string deserializes to an object, not an exception, with a null category.
        assertNull(NotificationObject.deserialize("").category)
        // Legacy status comes from the category alone: "interaction_alert" counts, plain
        // "interaction" does not.
        assertTrue(push("interaction_alert", null).isLegacy)
        assertFalse(push("interaction", null).isLegacy)
    }

    @Test
    fun onlyPicturedInteractionsAreSupported() {
        // Matching ignores case, so "Play", "LIKE" and both spellings of replyWithVideo pass; the
        // empty string and words outside the set fail.
        for (d in listOf("watched", "Play", "LIKE", "comment", "replyWithVideo", "replywithvideo"))
            assertTrue(d, VideoInteractionType.isInteractionSupported(d))
        for (d in listOf("open", "", "share"))
            assertFalse(d, VideoInteractionType.isInteractionSupported(d))
    }

    @Test
    fun interactionPicksItsIcon() {
        // A capitalized "Interaction" category still picks icons by details. "open" gets the send
        // icon even though isInteractionSupported rejects it, and "share" falls back to the app
        // icon.
        val icons = mapOf("play" to R.drawable.ic_push_notif_play, "Watched" to R.drawable.ic_push_notif_play,
            "comment" to R.drawable.ic_push_notif_comment, "like" to R.drawable.ic_push_notif_like,
            "open" to R.drawable.ic_push_notif_send, "replyWithVideo" to R.drawable.ic_push_notif_replywithvideo,
            "share" to R.drawable.app_icon_orange)
        for ((details, icon) in icons)
            assertEquals(details, icon, NotificationManager.getIconResource(push("Interaction", details), false))
        // Outside the interaction category only an "open" summary has its own icon.
        assertEquals(R.drawable.app_icon_orange, NotificationManager.getIconResource(push("product", "like"), false))
        // With no details at all, the summary text by itself selects the send icon.
        assertEquals(R.drawable.ic_push_notif_send, NotificationManager.getIconResource(push("product", null, "Sam opened it"), false))
    }
}
