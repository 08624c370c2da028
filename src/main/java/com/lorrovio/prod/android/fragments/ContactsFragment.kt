/*
 * A fragment for a contacts screen that reports its own show, hide and close events to one
 * observer, and offers three searches that each reply through an observer passed per call.
 * setObserver should run first, because every lifecycle event goes through a nullable field and is
 * dropped while that field is null. getDeviceContactsByEmail reads the device contacts provider on
 * the calling thread. getLorroVioContactsByEmail and getLorroVioLists ask the Api and reply in
 * callbacks. Every search ends in a SearchComplete state, and a failure sends an empty or partial
 * list rather than an error state.
 */
package com.lorrovio.prod.android.fragments

import android.animation.Animator
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Contact
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseFragment
import com.lorrovio.prod.android.base.ContactsSearchState
import com.lorrovio.prod.android.base.ContactsSearchStateObject
import com.lorrovio.prod.android.base.ContactsState
import com.lorrovio.prod.android.base.ContactsStateObject
import com.fullstory.instrumentation.InstrumentInjector
import java.util.Locale

class ContactsFragment : BaseFragment()
{
    /**
     * Receives Show, Hide and Close states. It is set only through setObserver.
     */
    private var observer : BaseObserver<ContactsStateObject>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is stored in parent so that the progress lookup, the fade in hide and
        // the dialog container lookup can reach it later.
        parent = inflater.inflate(R.layout.fragment_contacts, container, false)
        return parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = parent?.findViewById(R.id.fragment_contacts_progress)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setToolbarTitle(resources.getString(R.string.fragment_title_contacts))
        setToolbarCloseListener { v ->
            hide()
            // Close is sent at once. A Hide from the fade path arrives only after the 100 ms
            // animation ends, so observers see Close first.
            observer?.onNext(makeState(ContactsState.Close))
        }
    }

    fun setObserver(observer : BaseObserver<ContactsStateObject>) {
        this.observer = observer
    }

    fun load() {
        show()
        // The progress indicator shows only on the first call. At that point hasLoaded is still
        // false, so it is VISIBLE. Every later call finds true and sets it to GONE.
        progress?.visibility = if (hasLoaded) View.GONE else View.VISIBLE
        hasLoaded = true
    }

    override fun show(withFade: Boolean?, runOnShow: Runnable?) {
        super.show(withFade, runOnShow)
        // Show is sent after the base show returns, on every show, including the one that load
        // triggers.
        observer?.onNext(makeState(ContactsState.Show))
    }

    override fun hide(withFade: Boolean?, withStop: Boolean?, runOnCommit: Runnable?) {
        // The base hide runs only when withStop is exactly true. A null or false value takes the
        // local fade path, which never calls the base hide.
        if(withStop == true)
            super.hide(withFade, withStop, runOnCommit)
        else {
            // Fades parent to fully transparent over 100 ms. The hiding itself waits for the
            // animation to end.
            parent?.animate()?.alpha(0.0f)?.setDuration(100)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    parent?.visibility = View.GONE
                    // Alpha is set back to 1 after the view is gone, so the next show does not
                    // start out invisible.
                    parent?.alpha = 1.0f
                    observer?.onNext(makeState(ContactsState.Hide))
                    runOnCommit?.run()
                }
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
            })
        }
    }

    private fun showErrorDialog(error: String) {
        val dialogFragment = DialogFragment()
        // The container id is the id of the parent_layout view found under parent, or the resource
        // id itself if that view is not found. This relies on manager being non-null.
        dialogFragment.build(manager!!, parent?.findViewById<RelativeLayout>(R.id.parent_layout)?.id ?: R.id.parent_layout) {
            val button = DialogButton(DialogButtonType.Custom, "Ok", R.color.white, R.drawable.rounded_edges_kermit) {
                dialogFragment.stop()
            }
            dialogFragment.load("Oops!", "There was a problem loading your templates: $error", listOf(button), null, false, true)
        }
    }

    /**
     * A row is kept when its name or address contains searchTerm, compared case-insensitively
     * under the default locale. An empty term matches every row that has a non-null name or email.
     * SearchComplete is still sent after an exception, carrying whatever matched up to that point.
     */
    fun getDeviceContactsByEmail(searchTerm: String, resultObserver: BaseObserver<ContactsSearchStateObject>? = null) {
        val deviceContacts = ArrayList<Contact>()
        try {
            val resolver = this.context?.contentResolver
            val cursor : Cursor? = resolver?.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, null, null, null)
            // The query returns one row per email address, so a person with two addresses can
            // appear twice.
            while (cursor != null && cursor.moveToNext()) {
                try {
                    val contact = Contact()
                    contact.email = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS))
                    contact.firstName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY))

                    // For example, with searchTerm "ANN" and a display name of "Joanna", both are
                    // lowercased, "joanna" contains "ann", and the contact is added.
                    if ((contact.firstName != null && contact.firstName!!.lowercase(Locale.getDefault()).contains(searchTerm.lowercase(Locale.getDefault()))) ||
                        (contact.lastName != null && contact.lastName!!.lowercase(Locale.getDefault()).contains(searchTerm.lowercase(Locale.getDefault()))) ||
                        (contact.email != null && contact.email!!.lowercase(Locale.getDefault()).contains(searchTerm.lowercase(Locale.getDefault())))
                    ) {
                        deviceContacts.add(contact)
                    }
                }
                catch(e: Exception) {
                    // If anything in the try block throws for this row, the row is read again
                    // using DISPLAY_NAME, and only the name and email are tested.
                    val contact = Contact()
                    contact.email = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS))
                    contact.firstName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME))

                    if ((contact.firstName != null && contact.firstName!!.lowercase(Locale.getDefault()).contains(searchTerm.lowercase(Locale.getDefault()))) ||
                        (contact.email != null && contact.email!!.lowercase(Locale.getDefault()).contains(searchTerm.lowercase(Locale.getDefault())))
                    ) {
                        deviceContacts.add(contact)
                    }
                }
            }
            cursor?.close()
        }
        catch (e: Exception) {
            InstrumentInjector.log_d("LorroVio", "Could not load the device contacts: ${e.message}")
        }

        resultObserver?.onNext(makeSearchState(ContactsSearchState.SearchComplete, deviceContacts))
    }

    fun getLorroVioContactsByEmail(searchTerm: String, resultObserver: BaseObserver<ContactsSearchStateObject>? = null) {
        // The reply arrives later in a callback, not before this method returns.
        Api.contacts.v2.search(searchTerm, 1, 1000, object : BaseObserver<Array<Contact>>() {
            override fun onNext(next: Array<Contact>) {
                resultObserver?.onNext(makeSearchState(ContactsSearchState.SearchComplete, next.toList()))
            }

            override fun onError(error: Throwable) {
                // A failed request looks the same as a search with no results: SearchComplete with
                // an empty list.
                resultObserver?.onNext(makeSearchState(ContactsSearchState.SearchComplete, ArrayList<Contact>().toList()))
            }
        })
    }

    fun getLorroVioLists(searchTerm: String, resultObserver: BaseObserver<ContactsSearchStateObject>? = null) {
        Api.lists.v2.getLists(object : BaseObserver<Array<com.lorrovio.labs.api.List>>() {
            override fun onNext(next: Array<com.lorrovio.labs.api.List>) {
                resultObserver?.onNext(
                    makeSearchState(
                        ContactsSearchState.SearchComplete,
                        next.filter {
                            // A list is kept only if its name contains the term, its contactCount
                            // parses above zero, and isSuppressionList is exactly false. For
                            // example, "Sales Leads" with count "12" matches "lead". A null count
                            // is read as "0" and is dropped, as is a list whose suppression flag
                            // is null.
                            it.name != null && it.name!!.lowercase(Locale.getDefault()).contains(searchTerm.lowercase(Locale.getDefault())) &&
                            (it.contactCount ?: "0").toInt() > 0 && it.isSuppressionList == false
                        }
                    )
                )
            }

            override fun onError(error: Throwable) {
                resultObserver?.onNext(makeSearchState(ContactsSearchState.SearchComplete, ArrayList<com.lorrovio.labs.api.List>()))
            }
        })
    }

    private fun makeState(state: ContactsState, data: List<Contact>? = null) =
        ContactsStateObject(state, data)

    /**
     * The data is typed as List<Any> so that one state type can carry either Contact results or
     * list results.
     */
    internal fun makeSearchState(state: ContactsSearchState, data: List<Any>? = null) =
        ContactsSearchStateObject(state, data)
}
