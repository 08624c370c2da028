package com.lorrovio.prod.android.settings

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.adapters.WaysToUseVideoCategoryModel
import com.lorrovio.prod.android.adapters.WaysToUseVideoCategoryState
import com.lorrovio.prod.android.adapters.WaysToUseVideoEnum
import com.lorrovio.prod.android.databinding.WaysToUseVideoFragmentBinding
import com.lorrovio.prod.android.fragments.VideoPreviewFragment
import com.lorrovio.prod.android.fragments.WaysToUseVideoFragment
import com.lorrovio.prod.android.start.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Settings → "Learn more" (J14). The categories come from a fixed config host with no LOCAL switch,
 * and the thumbnails and videos from fixed content hosts: none is reached here. The page is shown
 * as it is without them, and a category read from the config's JSON (parsed as the adapter parses
 * it) is opened as a tap on its row opens it.
 */
class WaysToUseVideoTest : SettingsTestBase() {

    companion object {
        private val longText = "Record a short welcome for each new customer. ".repeat(4).trim()
        private val config = """[
            {"name": "Sales", "items": [
                {"id": "vid-1", "name": "Say hello", "presenter": "Pat", "description": "$longText"},
                {"name": "Follow up", "presenter": "Sam", "description": "Short.", "landingPage": "https://page.example/v?id=vid-2"}
            ]},
            {"name": "Support", "items": []}
        ]"""
    }

    @Test
    fun categoriesItemsAndThePreviewOfAVideo() {
        val (main, settings) = SettingsTestSupport.openSettings()
        SettingsTestSupport.outsideRequests.clear()
        SettingsTestSupport.tap(settings.view, R.id.learnMoreBtn)
        val page = SettingsTestSupport.shown<WaysToUseVideoFragment>(main)
        val binding = DataBindingUtil.getBinding<WaysToUseVideoFragmentBinding>(page.view!!)!!
        val list = page.view!!.findViewById<RecyclerView>(R.id.recyclerView)

        // The categories are asked of the dev config host (every environment but PROD); out of
        // reach, the page keeps loading with no category.
        StartDriver.waitUntil("the config request") {
            SettingsTestSupport.outsideRequests.contains("https://dev-mobile-config.dev.example/ways_to_use_video")
        }
        StartDriver.idle(500)
        assertEquals(true, binding.isLoading)
        assertEquals(0, list.adapter!!.itemCount)

        // A tap on the "Sales" row of the config opens its videos.
        val categories = Gson().fromJson(config, Array<WaysToUseVideoCategoryModel>::class.java)
        page.WaysToUseVideoCategoryAdapterObserver().onNext(WaysToUseVideoCategoryState(WaysToUseVideoEnum.Click, category = categories[0]))
        StartDriver.waitUntil("the videos of Sales") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertEquals(listOf(false, true, "Sales"), listOf(binding.showingCategories, binding.showingVideosForCategory, binding.categoryName))
        val first = list.getChildAt(0)
        assertEquals("Say hello", first.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("with Pat", first.findViewById<TextView>(R.id.presenter).text.toString())
        // The description shows its first 122 characters until the details are opened.
        val description = first.findViewById<TextView>(R.id.description)
        assertEquals(longText.substring(0, 122) + "...", description.text.toString())
        first.findViewById<View>(R.id.details).performClick()
        assertEquals(longText, description.text.toString())

        // The video's preview plays its MP4 from the content host.
        first.performClick()
        val preview = SettingsTestSupport.shown<VideoPreviewFragment>(main)
        StartDriver.waitUntil("the preview") { binding.showingVideoPreview == true }
        assertEquals("Say hello", preview.view!!.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("with Pat", preview.view!!.findViewById<TextView>(R.id.description).text.toString())
        StartDriver.waitUntil("the video request") {
            SettingsTestSupport.outsideRequests.contains("https://content.sampleapp.example/vid-1_H264Main.mp4")
        }

        // Back closes the preview, then the category, then the page.
        page.onBackPressed()
        StartDriver.waitUntil("the preview to close") { main.supportFragmentManager.fragments.none { it is VideoPreviewFragment } }
        assertEquals(false, binding.showingVideoPreview)
        page.onBackPressed()
        StartDriver.waitUntil("the categories") { binding.showingCategories == true && list.adapter?.itemCount == 0 }
        SettingsTestSupport.tap(page.view, R.id.closeBtn)
        StartDriver.waitUntil("the page to close") { main.supportFragmentManager.fragments.none { it is WaysToUseVideoFragment } }
        assertTrue(settings.view!!.findViewById<View>(R.id.learnMoreBtn).isShown)
    }
}
