/*
 * Wraps one ContactManagerContactAdapter in a vertically listed RecyclerView. The view is inflated
 * with a visible spinner and the adapter is told to load. The adapter's load observer hides the
 * spinner once loading completes. Every other call the fragment offers passes straight through to
 * the adapter.
 */
package com.lorrovio.prod.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.adapters.ContactManagerContactAdapter
import com.lorrovio.prod.android.base.CompoundContactObject
import com.lorrovio.prod.android.databinding.ContactManagerViewBinding

import io.reactivex.Observer

/**
 * One tab of the contact manager: page 0 lists the account's contacts, 1 its lists and 2 the
 * device contacts. The adapter exists from construction, so the observer, search term and
 * selection calls the manager makes before the view is created still reach it.
 */
class ContactManagerViewPage(private val page: Int) : Fragment() {

    private var binding: ContactManagerViewBinding? = null
    private val adapter = ContactManagerContactAdapter(page)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_contact_manager_view, container, false)
        binding?.pageNumber = page
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.progress?.visibility = View.VISIBLE

        // The load observer is set before load() so its completion cannot be missed. onComplete
        // hides the spinner on the UI thread and does nothing once the fragment has no activity.
        adapter.setLoadObserver(object : BaseObserver<Boolean>() {
            override fun onComplete() {
                activity?.runOnUiThread { binding?.progress?.visibility = View.GONE }
            }
        })
        // This runs on every view creation, so a tab whose view was destroyed loads again when it
        // returns.
        adapter.load()

        return binding?.root
    }

    fun setObserver(observer: Observer<CompoundContactObject>?) {
        adapter.setObserver(observer)
    }

    fun setSearchTerm(searchTerm: String) {
        adapter.setSearchTerm(searchTerm)
    }

    fun deselectContact(id: String) {
        adapter.deselectContact(id)
    }

    fun deselectAll() {
        adapter.deselectAll()
    }
}
