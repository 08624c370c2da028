package com.lorrovio.prod.android.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.fragments.onboarding.OnboardingViewPage
import com.lorrovio.prod.android.fragments.onboarding.OnboardingViewPageData

import io.reactivex.Observer

/**
 * Supplies ViewPager2 with onboarding pages built from list, one per position up to pageCount, and
 * relays each page's Int events to the observer set by setObserver. The page at selection starts
 * selected when it is created. Created pages are tracked both in pageList and by position, so
 * setSelection can stop every page and then select and play one. list must have at least pageCount
 * entries, since createFragment indexes it by position.
 */
class OnboardingAdapter(
    private val pageCount: Int,
    private val selection: Int,
    fragment: Fragment,
    private val list: MutableList<OnboardingViewPageData>
) : FragmentStateAdapter(fragment) {

    /**
     * Holds one page per created position, in creation order.
     */
    val pageList = mutableListOf<OnboardingViewPage>()

    private val pagesByPosition = mutableMapOf<Int, OnboardingViewPage>()

    private var observer: Observer<Int>? = null

    override fun getItemCount(): Int {
        return pageCount
    }

    /**
     * Each created page is appended to pageList; a recreated fragment replaces the earlier page for
     * its position.
     */
    override fun createFragment(position: Int): Fragment {
        // observer is read when an event fires, so setObserver may be called after pages exist.
        val page = OnboardingViewPage(list[position], object : BaseObserver<Int>() {
            override fun onNext(next: Int) {
                observer?.onNext(next)
            }
        })

        if (position == selection) {
            page.isSelected = true
        }

        pagesByPosition[position]?.let { pageList.remove(it) }
        pagesByPosition[position] = page
        pageList.add(page)

        return page
    }

    /**
     * Selects and plays the page at index after deselecting and stopping all others.
     */
    fun setSelection(index: Int){
        if(pageList.isEmpty()){
            return
        }

        // An index whose page has not been created yet is ignored.
        val page = pagesByPosition[index]
        if (page != null) {
            pageList.forEach {
                it.isSelected = false
                it.stopPlaying()
            }

            page.isSelected = true
            page.startPlaying()
        }
    }

    fun setObserver(observer: Observer<Int>) {
        this.observer = observer
    }

}
