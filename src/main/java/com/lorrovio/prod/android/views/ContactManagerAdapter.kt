/*
 * Supplies the pager with prebuilt page fragments: the count comes from pageCount and position n
 * returns pages[n], so pageCount must not exceed the list size.
 */
package com.lorrovio.prod.android.views

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorrovio.prod.android.fragments.ContactManagerViewPage

class ContactManagerAdapter(
    private val pageCount: Int,
    fragment: Fragment,
    private val pages : List<ContactManagerViewPage>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = pageCount
    override fun createFragment(position: Int): Fragment = pages[position]
}
