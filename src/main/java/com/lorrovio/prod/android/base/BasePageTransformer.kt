/*
 * Slides an onboarding page's title, message and button sideways as ViewPager2 scrolls, scaling
 * each shift by page width and scroll position.
 */
package com.lorrovio.prod.android.base

import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.lorrovio.prod.android.R

class BasePageTransformer : ViewPager2.PageTransformer {

    private val transformType = TransformType.ParallaxSlide

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width

        // Every page must contain all three ids, since a missing view leaves a null that the
        // assignments below would dereference.
        val tvTitle = page.findViewById<TextView>(R.id.onboardingTitle)
        val tvMessage = page.findViewById<TextView>(R.id.onboardingMessage)
        val btnEnable = page.findViewById<TextView>(R.id.onboardingButton)

        when(transformType)  {
            TransformType.Slide -> {
                tvTitle.translationX = pageWidth * position * 2
                tvMessage.translationX = pageWidth * position * 2
                btnEnable.translationX = pageWidth * position * 2
            }
            // On a 1000 px page at position 0.5, the title moves 500, the message 1000 and the
            // button 2000, so lower views leave faster.
            TransformType.ParallaxSlide -> {
                tvTitle.translationX = pageWidth * position
                tvMessage.translationX = pageWidth * position * 2
                btnEnable.translationX = pageWidth * position * 4
            }
            // The button keeps whatever translation it already had here.
            TransformType.ReverseSlide -> {
                tvTitle.translationX = pageWidth * position * -2
                tvMessage.translationX = pageWidth * position * -2
            }
            else -> {}
        }
    }
}
