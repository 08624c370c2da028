/*
 * Walks the "Learn more" page through its three levels: the category list, one category's videos,
 * and a video's preview. It then backs out level by level. The page's data binding flags
 * (isLoading, showingCategories, showingVideosForCategory, showingVideoPreview) tell which level
 * is up, and the RecyclerView's children give the rows. The preview's video request never gets an
 * answer; it is only seen in outsideRequests.
 */
package com.lorrovio.prod.android.settings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.databinding.WaysToUseVideoFragmentBinding
import com.lorrovio.prod.android.fragments.VideoPreviewFragment
import com.lorrovio.prod.android.fragments.WaysToUseVideoFragment
import com.lorrovio.prod.android.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Settings → "Learn more". The categories come from the stand-in's mobile config host; the
 * videos play from a fixed content host, which is not reached here.
 */
class WaysToUseVideoTest : SettingsTestBase() {

    /**
     * Longer than 122 characters, so the row must show it cut until the details are opened.
     */
    private val longText = "Introduce yourself to a new lead before the first call: who you are, why you are reaching out, " +
        "and what they can expect from you next."

    @Test
    fun categoriesItemsAndThePreviewOfAVideo() {
        val (main, settings) = SettingsTestSupport.openSettings()
        // Cleared after sign-in so the video check below sees only requests made on this page.
        SettingsTestSupport.outsideRequests.clear()
        SettingsTestSupport.tap(settings.view, R.id.learnMoreBtn)
        val page = SettingsTestSupport.shown<WaysToUseVideoFragment>(main)
        val binding = DataBindingUtil.getBinding<WaysToUseVideoFragmentBinding>(page.view!!)!!
        val list = page.view!!.findViewById<RecyclerView>(R.id.recyclerView)

        // The server's categories, then a tap on the "Sales" row opens its videos.
        StartDriver.waitUntil("the categories") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertEquals(false, binding.isLoading)
        assertEquals("Support", list.getChildAt(1).findViewById<TextView>(R.id.name).text.toString())
        // Row 0 is "Sales" and row 1 is "Support".
        StartDriver.tap(list.getChildAt(0))
        StartDriver.waitUntil("the videos of Sales") { binding.showingVideosForCategory == true && list.childCount == 2 }
        assertEquals(listOf(false, true, "Sales"), listOf(binding.showingCategories, binding.showingVideosForCategory, binding.categoryName))
        val first = list.getChildAt(0)
        assertEquals("Say hello", first.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("with Pat", first.findViewById<TextView>(R.id.presenter).text.toString())
        // The description shows its first 122 characters until the details are opened.
        val description = first.findViewById<TextView>(R.id.description)
        // A truncated description is the first 122 characters plus "...", 125 characters in all.
        assertEquals(longText.substring(0, 122) + "...", description.text.toString())
        // Opening the details shows the full text straight away, with no wait needed.
        StartDriver.tap(first.findViewById(R.id.details))
        assertEquals(longText, description.text.toString())

        // The video's preview plays its MP4 from the content host.
        StartDriver.tap(first)
        val preview = SettingsTestSupport.shown<VideoPreviewFragment>(main)
        StartDriver.waitUntil("the preview") { binding.showingVideoPreview == true }
        assertEquals("Say hello", preview.view!!.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("with Pat", preview.view!!.findViewById<TextView>(R.id.description).text.toString())
        // The content host is routed to the refusing proxy, so the selector's recorded URI is the
        // only trace that the preview asked for its MP4.
        StartDriver.waitUntil("the video request") {
            SettingsTestSupport.outsideRequests.any { it.startsWith("https://content.sampleapp.example/") && it.endsWith("_H264Main.mp4") }
        }

        // Back closes the preview, then the category, then the page.
        page.onBackPressed()
        StartDriver.waitUntil("the preview to close") { main.supportFragmentManager.fragments.none { it is VideoPreviewFragment } }
        assertEquals(false, binding.showingVideoPreview)
        page.onBackPressed()
        StartDriver.waitUntil("the categories") { binding.showingCategories == true && list.adapter?.itemCount == 2 }
        SettingsTestSupport.tap(page.view, R.id.closeBtn)
        StartDriver.waitUntil("the page to close") { main.supportFragmentManager.fragments.none { it is WaysToUseVideoFragment } }
        assertTrue(settings.view!!.findViewById<View>(R.id.learnMoreBtn).isShown)
    }
}
