/*
 * Shows selectable rows of contacts or contact lists in a RecyclerView, filled from one of three
 * sources chosen by page. load() appends entries to contactList, then setSearchTerm rebuilds
 * finalList, the subset actually displayed, and the load observer is completed on success. Tapping
 * a row toggles its selection and reports Select or Deselect to the observer. selectContact,
 * deselectContact and deselectAll change selection on contactList and then refresh the filter.
 * Observers should be set before load() or clicks, because completion and selection events go only
 * to observers already registered.
 */
package com.lorrovio.prod.android.adapters

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.Contact
import com.lorrovio.labs.api.List
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.labs.common.utils.MessageUtil
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.activities.ListActivity
import com.lorrovio.prod.android.base.BaseApplication
import com.lorrovio.prod.android.base.CompoundContactObject
import com.lorrovio.prod.android.base.CompoundContactState
import com.lorrovio.prod.android.base.truncate
import com.lorrovio.prod.android.compound.CompoundContact
import com.lorrovio.prod.android.databinding.ContactManagerContactBinding
import com.lorrovio.prod.android.managers.ThemeManager
import com.fullstory.instrumentation.InstrumentInjector

import io.reactivex.Observer

import java.util.Locale
import java.util.UUID

/**
 * page picks the data source in load(): 0 and 1 call the app API, 2 reads the device provider, and
 * any other value loads nothing.
 */
class ContactManagerContactAdapter(val page: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ContactManagerContactBinding = DataBindingUtil.bind(itemView)!!
    }

    private var inflater: LayoutInflater? = null
    /**
     * Holds only the binding from the latest inflation; each ContactHolder binds its own view, and
     * onBindViewHolder uses the holder's binding.
     */
    private var binding: ContactManagerContactBinding? = null

    private var observer: Observer<CompoundContactObject>? = null
    private var loadObserver: Observer<Boolean>? = null

    /**
     * Owns every loaded entry, and selection state lives on these objects. finalList is either
     * this same instance or a filtered copy holding the same objects, so a selection change shows
     * in both.
     */
    private var contactList: MutableList<CompoundContact> = mutableListOf()

    private var finalList: MutableList<CompoundContact> = mutableListOf()

    private var currentSearchTerm: String = ""
    /**
     * Maximum length passed to truncate for the displayed name and list name.
     */
    private var truncateLimit: Int = 100

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.inflater = LayoutInflater.from(BaseApplication.context)
        this.binding = DataBindingUtil.inflate(this.inflater!!, R.layout.item_contact_manager_contact, parent, false)
        return ContactHolder(this.binding?.root!!)
    }

    override fun getItemCount(): Int {
        return this.finalList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contact = this.finalList[position]
        val holder = holder as ContactHolder

        // Zero for plain contacts or when the count is null; the caret click uses it to decide
        // between opening the list and showing a message.
        val contactCount  = contact.list?.contactCount?.toInt() ?: 0
        holder.binding.isSelected = contact.isSelected()

        // With no search active the caret is hidden; otherwise this method leaves its visibility
        // as the layout or an earlier bind set it.
        if (this.currentSearchTerm.isEmpty()) {
            holder.binding.caret.visibility = View.GONE
        }

        // isSelected() is nullable, so null is treated like false and gets the unchecked drawable.
        holder.binding.iconImage.background = when (contact.isSelected() == true) {
            true -> ThemeManager.getDrawable(BaseApplication.context, R.attr.checkmarkOn)
            else -> ThemeManager.getDrawable(BaseApplication.context, R.attr.checkmarkOff)
        }

        when {
            contact.isContact() -> {
                holder.binding.name = contact.contact?.firstName?.truncate(this.truncateLimit) ?: "No Name"
                holder.binding.email = contact.contact?.email?.truncate(this.truncateLimit) ?: "No contact data available"
            }
            contact.isList() -> {
                val size = contact.list?.contactCount?.toInt() ?: 0
                holder.binding.isList = true
                holder.binding.name = contact.list?.name?.truncate(this.truncateLimit) ?: "No Name"
                // Pluralised by count, e.g. 1 gives "1 contact" and 0 or 3 give "0 contacts" and
                // "3 contacts".
                holder.binding.email = "$size ${if (size == 1) "contact" else "contacts"}"
            }
        }

        // Clicks are ignored while extras are showing. position is the value captured at bind time
        // and is passed on to notifyItemChanged.
        holder.binding.parent.setOnClickListener {
            if (holder.binding.showingExtras != true) {
                contactClick(contact, position)
            }
        }

        holder.binding.caret.setOnClickListener {
            when (contactCount > 0) {
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity. A missing id or name is sent as an empty
                // string.
                true -> ContextCompat.startActivity(BaseApplication.context, Intent(BaseApplication.context, ListActivity::class.java).apply {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("listId", contact.list?.id ?: "")
                    putExtra("listName", contact.list?.name ?: "")
                    putExtra("totalContacts", contactCount)
                }, Bundle())
                else -> {
                    MessageUtil.show(BaseApplication.context,
                        "Oops!", "There no contacts for this list. Please add contacts and then return here to view them.", -1)
                }
            }
        }

        holder.setIsRecyclable(true)
    }

    fun setObserver(observer: Observer<CompoundContactObject>? = null) {
        this.observer = observer
    }

    fun setLoadObserver(observer: Observer<Boolean>) {
        this.loadObserver = observer
    }

    /**
     * An empty term makes finalList the same list as contactList. Otherwise entries are kept when
     * the term appears, ignoring case, in the first name, last name, email or list name; e.g. "an"
     * keeps "Dana". It always calls notifyDataSetChanged, so other methods call it just to
     * refresh.
     */
    fun setSearchTerm(searchTerm: String) {
        this.currentSearchTerm = searchTerm
        this.finalList = when {
            this.currentSearchTerm.isEmpty() -> this.contactList
            else -> this.contactList.filter {
                    c -> containsTerm(c.contact?.firstName) ||
                         containsTerm(c.contact?.lastName) ||
                         containsTerm(c.contact?.email) ||
                         containsTerm(c.list?.name)
            }.toMutableList()
        }
        this.notifyDataSetChanged()
    }

    private fun containsTerm(value: String?) : Boolean {
        return value != null && value.lowercase(Locale.getDefault()).contains(this.currentSearchTerm.lowercase(Locale.getDefault()))
    }

    fun selectContact(id: String) {
        for (contact in this.contactList) {
            when {
                // Matches by id or by email and selects every matching entry, not just the first.
                contact.isContact() -> if (contact.contact?.id == id || contact.contact?.email == id) contact.setSelected(true)
                contact.isList() -> if (contact.list?.id == id) contact.setSelected(true)
            }
        }

        this.setSearchTerm(this.currentSearchTerm)
    }

    fun deselectContact(id: String) {
        for (contact in this.contactList) {
            when {
                contact.isContact() ->  if (contact.contact?.id == id || contact.contact?.email == id) contact.setSelected(false)
                contact.isList() ->  if (contact.list?.id == id) contact.setSelected(false)
            }
        }

        this.setSearchTerm(this.currentSearchTerm)
    }

    fun deselectAll() {
        for (contact in this.contactList) {
            contact.setSelected(false)
        }

        this.setSearchTerm(this.currentSearchTerm)
    }

    fun load() {
        when (this.page) {
            0 -> this.loadLorroVioContacts()
            1 -> this.loadLorroVioLists()
            2 -> this.loadContacts()
        }
    }

    private fun contactClick(compound: CompoundContact, position: Int) {
        // Flips the flag; a null flag stays null, fails the check below and so emits Deselect.
        // false becomes true and emits Select.
        compound.setSelected(compound.isSelected()?.not())
        if (compound.isSelected() == true) {
            this.observer?.onNext(CompoundContactObject(CompoundContactState.Select, compound))
        } else {
            this.observer?.onNext(CompoundContactObject(CompoundContactState.Deselect, compound))
        }

        notifyItemChanged(position)
    }

    private fun loadLorroVioContacts() {
        // Results are appended without clearing, so a second load on this page adds the same
        // contacts again. On error the failure is only logged and the load observer is not
        // completed.
        Api.contacts.v2.getContacts(1, 100, object : BaseObserver<Array<Contact>>() {
            override fun onNext(value: Array<Contact>) {
                for (contact in value) {
                    contactList.add(CompoundContact(contact))
                }

                setSearchTerm(currentSearchTerm)
                loadObserver?.onComplete()
            }

            override fun onError(error: Throwable) {
                InstrumentInjector.log_d("LorroVio", "Could not load the lorrovio contacts: ${error.message}")
            }
        })
    }

    private fun loadLorroVioLists() {
        // Like the contacts page, lists are appended, and a failure is logged without completing
        // the load observer.
        Api.lists.v2.getLists(object: BaseObserver<Array<List>>() {
            override fun onNext(t: Array<List>) {
                for (list in t) {
                    contactList.add(CompoundContact(list = list))
                }

                setSearchTerm(currentSearchTerm)
                loadObserver?.onComplete()
            }

            override fun onError(error: Throwable) {
                InstrumentInjector.log_d("LorroVio", "Could not load the lorrovio lists: ${error.message}")
            }
        })
    }

    private fun loadContacts() {
        try {
            // Page 2 starts from a fresh list; finalList keeps pointing at the old one until
            // setSearchTerm runs below.
            this.contactList = mutableListOf()

            val cr: ContentResolver? = BaseApplication.context.contentResolver
            // Queries email rows, so a person with two addresses yields two entries.
            val phones: Cursor? = cr?.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, null, null, null)
            while (phones?.moveToNext() == true) {
                // A new random id is made for each row, so ids differ between loads; selectContact
                // can still match these entries by email.
                val id = UUID.randomUUID().toString()

                try {
                    val contact = Contact().apply {
                        email = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA))
                        firstName = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                        this.id = id
                    }

                    // Rows are filtered by the search term at load time. With an empty term, any
                    // non-null field matches, while null fields never match.
                    if (containsTerm(contact.firstName) || containsTerm(contact.lastName) || containsTerm(contact.email)) {
                        contactList.add(CompoundContact(contact))
                    }
                } catch (e: Exception) {
                    // Fall back to the raw data columns when the display name column is unavailable
                    val contact = Contact().apply {
                        // Reached when a column lookup above throws; reads the DATA1 and DATA4
                        // columns instead, and the filter checks only name and email.
                        email = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA1))
                        firstName = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA4))
                        this.id = id
                    }

                    if (containsTerm(contact.firstName) || containsTerm(contact.email)) {
                        contactList.add(CompoundContact(contact))
                    }
                }
            }

            phones?.close()
            this.setSearchTerm(this.currentSearchTerm)
            this.loadObserver?.onComplete()
        } catch (e: Exception) {
            // Any failure while reading the provider is logged and the load observer is not
            // completed.
            InstrumentInjector.log_d("LorroVio", "Could not load the device contacts: ${e.message}")
        }
    }

    /**
     * Sets a click listener on the item view that reports the holder's position and view type at
     * click time, and returns the holder for chaining.
     */
    fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
        itemView.setOnClickListener {
            event.invoke(adapterPosition, itemViewType)
        }
        return this
    }
}
