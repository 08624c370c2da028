/*
 * Shows five editable URL settings, prefilled from the record returned by
 * BaseController.appDB.localDao().get(), and saves them back as a LocalTable. onCreateView
 * inflates and binds the layout, wires the save button and then fills the fields, so the binding
 * exists before loadTableData runs. Saving only happens when all five fields are non-empty. On a
 * successful save the single observer registered through setObserver receives OK.
 */
package com.lorrovio.prod.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseController
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.database.LocalTable
import com.lorrovio.prod.android.databinding.LocalFragmentBinding

import io.reactivex.Observer

class LocalFragment: BaseFragment() {

    private var binding: LocalFragmentBinding? = null
    private var observer: Observer<LocalFragmentState>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // parent is set before binding because the bind call below dereferences it with !!.
        parent = inflater.inflate(R.layout.fragment_local, container, false)
        binding = DataBindingUtil.bind(parent!!)

        // The save listener is attached only when binding succeeded; without a binding the button
        // does nothing.
        binding?.let{ binding ->

            binding.saveChangesButton?.setOnClickListener(){
                checkSaveStatus()
            }
        }

        // If no stored record exists, the fields keep the layout's initial text.
        loadTableData()
        return binding?.root
    }

    /**
     * Replaces any earlier observer, because only one is held; the fragment still saves without
     * one.
     */
    fun setObserver(observer: Observer<LocalFragmentState>) {
        this.observer = observer
    }

    private fun checkSaveStatus() {

        // If any of the five fields is empty, a message is shown instead and nothing is written or
        // emitted.
        if (binding?.baseUrlEdit?.text?.length == 0 ||
            binding?.loginUrlEdit?.text?.length == 0 ||
            binding?.apiUrlEdit?.text?.length == 0 ||
            binding?.outlookUrlEdit?.text?.length == 0 ||
            binding?.moduleUrlEdit?.text?.length == 0
        ) {
            MessageUtil.show(
                context!!, "Oops!",
                "Please be sure to enter a url for all of the items before attempting to save the values",
                -1
            )
        } else {
            // The LocalTable is built with 0 as its first argument and the five field texts, in
            // the same order that loadTableData reads them back.
            LocalTable(
                0,
                binding?.baseUrlEdit?.text?.toString(),
                binding?.loginUrlEdit?.text?.toString(),
                binding?.apiUrlEdit?.text?.toString(),
                binding?.outlookUrlEdit?.text?.toString(),
                binding?.moduleUrlEdit?.text?.toString()
            ).add()

            // OK is the only state this fragment emits, and only after add() has been called.
            observer?.let {
                it.onNext(LocalFragmentState.OK)
            }
        }
    }

    private fun loadTableData() {
        val localTable = BaseController.appDB.localDao().get() ?: return

        binding?.baseUrlEdit?.setText(localTable.baseUrl)
        binding?.loginUrlEdit?.setText(localTable.loginUrl)
        binding?.apiUrlEdit?.setText(localTable.apiUrl)
        binding?.outlookUrlEdit?.setText(localTable.outlookStreamUrl)
        binding?.moduleUrlEdit?.setText(localTable.moduleUrl)
    }
}
