/*
 * A RelativeLayout that binds its own layout and hosts three ContactManagerViewPage fragments in a
 * ViewPager2, switched by three tab buttons or by swiping. build(fragment) wires the buttons and
 * creates the pages. setObserver must be called before build, because each page receives the
 * observer when it is created. Search terms and deselection calls are passed on to every page, and
 * page changes write the selected tab index into the binding.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.CompoundContactObject
import com.lorrovio.prod.android.databinding.ContactManagerBinding
import com.lorrovio.prod.android.fragments.ContactManagerViewPage

import io.reactivex.Observer

class ContactManager : RelativeLayout {
    private var currentTab = ContactManagerTab.LorroVio
    private var pages = 3
    private var binding : ContactManagerBinding? = null
    private var observer : Observer<CompoundContactObject>? = null
    private var contactPages : MutableList<ContactManagerViewPage> = mutableListOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun build(fragment: BaseFragment) {
        binding = DataBindingUtil.bind(this)

        // Each button jumps the pager to its tab's index, and the page-change callback then
        // updates currentTab.
        binding?.tabBarButtonLorroVio?.setOnClickListener { binding?.viewPager?.setCurrentItem(ContactManagerTab.LorroVio.value) }
        binding?.tabBarButtonLists?.setOnClickListener { binding?.viewPager?.setCurrentItem(ContactManagerTab.Lists.value) }
        binding?.tabBarButtonContacts?.setOnClickListener { binding?.viewPager?.setCurrentItem(ContactManagerTab.Contacts.value) }
        // Swallow clicks so they don't reach views underneath
        binding?.contactManagementParent?.setOnClickListener {  }

        setupViewPager(fragment)
    }

    fun setObserver(observer: Observer<CompoundContactObject>) {
        this.observer = observer
    }

    private fun setupViewPager(fragment: BaseFragment) {
        // Rebuilt on each call, so calling build again hands a fresh set of pages to a new
        // adapter.
        contactPages = mutableListOf()
        for (x in 0 until pages) {
            val page = ContactManagerViewPage(x)
            // Passes the observer as it is now, so a later setObserver call does not reach pages
            // already created.
            page.setObserver(observer)

            contactPages.add(page)
        }

        val adapter = ContactManagerAdapter(pages, fragment, contactPages)
        binding?.viewPager?.setAdapter(adapter)
        binding?.viewPager?.registerOnPageChangeCallback(OnPageChangeCallback())
        // A limit equal to the page count keeps every page created while it is off screen.
        binding?.viewPager?.setOffscreenPageLimit(pages)
    }

    /**
     * Before build has run the list is empty and these calls do nothing.
     */
    fun setSearchTerm(searchTerm: String) {
        for (x in contactPages) {
            x.setSearchTerm(searchTerm)
        }
    }

    fun deselectContact(id: String) {
        for (x in contactPages) {
            x.deselectContact(id)
        }
    }

    fun deselectAll() {
        for (x in contactPages) {
            x.deselectAll()
        }
    }

    fun show() {
        binding?.isVisible = true
    }

    fun hide() {
        binding?.isVisible = false
    }

    private fun changeTab(tab: ContactManagerTab) {
        currentTab = tab
        binding?.currentTab = currentTab.value
    }

    inner class OnPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * Position 1, for example, selects Lists, while positions outside 0 to 2 match no branch
         * and leave the tab unchanged.
         */
        override fun onPageSelected(position: Int) {
            try {
                when (position) {
                    ContactManagerTab.LorroVio.value -> {
                        changeTab(ContactManagerTab.LorroVio)
                    }
                    ContactManagerTab.Lists.value -> {
                        changeTab(ContactManagerTab.Lists)
                    }
                    ContactManagerTab.Contacts.value -> {
                        changeTab(ContactManagerTab.Contacts)
                    }
                }
            } catch (e : Exception) {

            }
        }
    }
}
