/*
 * Holds one page's title, message, button label and background drawable, its 1-based number and an
 * optional page URL.
 */
package com.lorrovio.prod.android.fragments.onboarding

class OnboardingViewPageData(val title: String,
                             val message: String,
                             val buttonTitle: String,
                             val buttonResourceId: Int,
                             val pageNumber: Int,
                             val html: String? = null) {
}
