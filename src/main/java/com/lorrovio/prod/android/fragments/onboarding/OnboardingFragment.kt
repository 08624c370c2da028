/*
 * Shows a fixed number of onboarding pages in a ViewPager2, with a row of dots marking the
 * selected page. onCreateView binds the layout, and onViewCreated registers the page-change
 * callback. load() must run after that, because every view access is null-safe and would do
 * nothing before binding. load() builds the dots first and then the page data and adapter. The
 * adapter's Int observer either scrolls the pager or, for the final value, reports true to the
 * caller's observer and completes it.
 */
package com.lorrovio.prod.android.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.UrlUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.adapters.OnboardingAdapter
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.BasePageTransformer
import com.lorrovio.prod.android.databinding.OnboardingBinding

import io.reactivex.Observer

class OnboardingFragment : BaseFragment() {

    /**
     * Null until onCreateView binds the inflated layout.
     */
    var binding: OnboardingBinding? = null
    var adapter: OnboardingAdapter? = null

    /**
     * Zero-based index of the selected page, set by the page-change callback and compared with
     * each dot index in resetDots.
     */
    var currentPage = 0
    /**
     * Sets the number of pages, dots and offscreen pages, and the adapter value that finishes
     * onboarding. Titles and descriptions exist only for pages 1 to 3, so any further page gets
     * empty strings.
     */
    var pages = 3

    /**
     * Gets true and then completion once the adapter reports the last page.
     */
    var observer: Observer<Boolean>? = null

    /**
     * Built once when the fragment is created, from the current app environment. Page 2, for
     * example, gets this prefix plus "?page=2".
     */
    private val videoPrefix: String = UrlUtil.getMobileConfigUrl(BaseController.appEnvironment) + "/onboarding"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_onboarding, null)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.onboardingViewpager?.registerOnPageChangeCallback(OnPageChangeCallback())
    }

    /**
     * Stores the observer before building the adapter, so the finish path reports to it. runOnLoad
     * runs only after the adapter is attached.
     */
    fun load(runOnLoad: Runnable? = null, observer: BaseObserver<Boolean>? = null) {
        this.observer = observer

        setupDots()
        loadPages()

        runOnLoad?.run()
    }

    private fun loadPages() {
        val pageData = arrayListOf<OnboardingViewPageData>()

        // Page numbers are 1-based here, while pager positions are 0-based.
        for (i in 1..pages) {
            val html = "$videoPrefix?page=" + i

            val title: String = when (i) {
                1 -> resources.getString(R.string.onboarding_title_page1)
                2 -> resources.getString(R.string.onboarding_title_page2)
                3 -> resources.getString(R.string.onboarding_title_page3)
                else -> ""
            }

            val description: String = when (i) {
                1 -> resources.getString(R.string.onboarding_description_page1)
                2 -> resources.getString(R.string.onboarding_description_page2)
                3 -> resources.getString(R.string.onboarding_description_page3)
                else -> ""
            }

            // Only the last page (i == pages, which is 3 here) gets "Get Started" with the orange
            // background. Pages 1 and 2 get "Next" with the blue one.
            val buttonTitle: String = if (i < pages) "Next" else "Get Started"
            val buttonDrawable: Int = if (i < pages) R.drawable.squared_edges_electric_blue else R.drawable.squared_edges_electric_orange

            pageData.add(OnboardingViewPageData(title, description, buttonTitle, buttonDrawable, i, html))
        }

        adapter = OnboardingAdapter(pages, 0, this, pageData).apply {
            setObserver(object : BaseObserver<Int>() {
                // With pages = 3, a value of 3 finishes onboarding. A value of 1 smooth-scrolls to
                // pager item 1, the second page.
                override fun onNext(t: Int) {
                    if (t == this@OnboardingFragment.pages) {
                        this@OnboardingFragment.observer?.onNext(true)
                        this@OnboardingFragment.observer?.onComplete()
                    } else {
                        this@OnboardingFragment.binding?.onboardingViewpager?.setCurrentItem(t, true)
                    }
                }
            })
        }

        binding?.onboardingViewpager?.adapter = adapter
        // Keeps every page's view alive instead of recreating pages while swiping.
        binding?.onboardingViewpager?.offscreenPageLimit = pages
        binding?.onboardingViewpager?.registerOnPageChangeCallback(OnPageChangeCallback())
        binding?.onboardingViewpager?.setPageTransformer(BasePageTransformer())

        showDots()
    }


    private fun setupDots() {
        // Clears old dots so that calling load again does not stack a second row.
        binding?.onboardingBottombarDotLayout?.removeAllViews()

        for (i in 0 until pages) {
            val imageView = createDot(i == 0)
            val layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.onboarding_dot_width),
                resources.getDimensionPixelSize(R.dimen.onboarding_dot_height)
            )

            // The margin goes only between dots, so the row has no leading gap.
            if (i != 0) {
                layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.onboarding_dot_margin_start)
            }

            imageView.layoutParams = layoutParams

            binding?.onboardingBottombarDotLayout?.addView(imageView)
        }

        // Gives one weight unit per dot.
        binding?.onboardingBottombarDotLayout?.weightSum = pages.toFloat()
    }

    /**
     * Marks only the dot at currentPage as on and all others as off. Each child is cast to
     * ImageView, and any failure is caught by the callback.
     */
    private fun resetDots() {
        val children = binding?.onboardingBottombarDotLayout?.childCount ?: 0

        for (i in 0 until children) {
            val child = binding?.onboardingBottombarDotLayout?.getChildAt(i)

            (child as ImageView).background = if (i == currentPage) {
                resources.getDrawable(R.drawable.ic_circle_onboarding_dot_on)
            } else {
                resources.getDrawable(R.drawable.ic_circle_onboarding_dot_off)
            }
        }
    }

    private fun showDots() {
        binding?.onboardingBottombarDotLayout?.visibility = View.VISIBLE
    }

    private fun createDot(setAsSelection: Boolean? = false) : ImageView {
        val imageView = layoutInflater.inflate(R.layout.item_onboarding_dot, null) as ImageView

        // Only the first dot gets this background at creation. The others keep the background from
        // the item layout until the first resetDots call.
        if (setAsSelection == true) {
            imageView.background = resources.getDrawable(R.drawable.ic_circle_boulder)
        }

        return imageView
    }

    inner class OnPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * Updates the adapter first, then currentPage, which resetDots reads. Any exception is
         * swallowed, so the pager keeps working.
         */
        override fun onPageSelected(position: Int) {
            try {
                adapter?.setSelection(position)
                currentPage = position

                resetDots()
                showDots()
            }
            catch (e: Exception) {
                // errors while updating the page indicator are ignored
            }
        }
    }
}
