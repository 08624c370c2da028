package com.lorrovio.prod.android.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.fragments.screenrecorder.ScreenRecorderRationalePageType
import com.lorrovio.prod.android.fragments.screenrecorder.ScreenRecorderRationaleViewPage

import io.reactivex.Observer

/**
 * Supplies ViewPager2 with rationale pages, one per position up to pageCount, each built from the
 * page type at that position in list. Each page's Int events are relayed to the observer set by
 * setObserver. The page at selection is marked selected when created. Pages are appended to
 * pageList in creation order, and setSelection indexes that list and marks the page selected
 * without clearing others.
 */
class ScreenRecorderRationaleAdapter(
    private val pageCount: Int,
    private val selection: Int,
    fragment: Fragment,
    private val list: List<ScreenRecorderRationalePageType>
) : FragmentStateAdapter(fragment) {

    val pageList = mutableListOf<ScreenRecorderRationaleViewPage>()

    private var observer: Observer<Int>? = null

    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        // observer is read when an event fires, so it may be set after pages are created.
        val page = ScreenRecorderRationaleViewPage(list[position], object : BaseObserver<Int>() {
            override fun onNext(next: Int) {
                observer?.onNext(next)
            }
        })

        if (position == selection) {
            page.isSelected = true
        }

        pageList.add(page)

        return page
    }

    fun setSelection(index: Int){
        if(pageList.isEmpty()){
            return
        }

        // An index past the pages created so far is ignored.
        if (pageList.size > index) {
            val page = pageList[index]
            page.isSelected = true
        }
    }

    fun setObserver(observer: Observer<Int>) {
        this.observer = observer
    }

}
