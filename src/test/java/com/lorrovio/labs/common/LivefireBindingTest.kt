/*
 * Inflates LivefireFragmentBinding through the data-binding mapper and checks that its views exist
 * and that setIsVisible drives the visibility of content.
 */
package com.lorrovio.labs.common

import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.lorrovio.labs.common.databinding.LivefireFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LivefireBindingTest {
    @Test
    fun inflatesThroughTheDataBindingMapperAndBindsVisibility() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        val binding = LivefireFragmentBinding.inflate(inflater)
        assertNotNull(binding.swipeRefresh)
        assertNotNull(binding.webView)
        binding.setIsVisible(false)
        binding.executePendingBindings()
        // Variables take effect only after executePendingBindings; false maps to GONE and true to
        // VISIBLE.
        assertEquals(View.GONE, binding.content.visibility)
        binding.setIsVisible(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.content.visibility)
    }
}
