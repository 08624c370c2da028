/*
 * Builds recipient suggestions in two stages. List results from the first search become compound
 * views, then an email lookup through contactsFragment adds contact compounds to the same
 * finalList. The fragment shows or hides its suggestions only when the second lookup answers. An
 * empty search term at either stage stops the work and hides suggestions.
 */
package com.lorrovio.prod.android.fragments

import com.lorrovio.labs.api.Contact
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.ContactsSearchStateObject
import com.lorrovio.prod.android.base.isValidEmailAddress
import com.lorrovio.prod.android.compound.CompoundContactFlexComponent

/**
 * finalList belongs to the caller and is only appended to here, so list entries come before
 * contact entries.
 */
class SearchContactsObserver(private val fragment: QuickSendFragment, private val searchTerm: String, private val finalList: MutableList<CompoundContactFlexComponent>)
    : BaseObserver<ContactsSearchStateObject>() {

    override fun onNext(searchLists: ContactsSearchStateObject) {

        // The search term was cleared while the request was running
        if (fragment.currentSearchTerm.isEmpty()) {
            fragment.hideSuggestions()
            return
        }

        val list = searchLists.data

        if (list != null) {
            // Each data item is cast to List and wrapped in a newly inflated compound view.
            for (l in list) {
                val inflater = fragment.layoutInflater
                val flex = inflater.inflate(R.layout.item_compound_contact_list, null)

                val compound = flex as CompoundContactFlexComponent?
                compound!!.setList(l as com.lorrovio.labs.api.List)

                finalList.add(compound)
            }
        }

        // If contactsFragment is null, nothing more runs, so the list results gathered above are
        // never shown.
        fragment.contactsFragment?.getLorroVioContactsByEmail(searchTerm, object : BaseObserver<ContactsSearchStateObject>() {
            override fun onNext(contactList: ContactsSearchStateObject) {
                /* Edge Case
                    --------------------------------------------
                    User begins typing a search term and quickly deletes it while the API call is running
                    We ignore that result so we dont display the incorrect data
                 */

                if (fragment.currentSearchTerm.isEmpty()) {
                    fragment.hideSuggestions()
                    return
                }

                val contacts = contactList.data

                if (contacts != null) {
                    // Contacts are cast to Contact and added after the list entries.
                    for (c in contacts) {
                        val inflater = fragment.layoutInflater
                        val flex = inflater.inflate(R.layout.item_compound_contact_list, null)

                        val compound = flex as CompoundContactFlexComponent?
                        compound!!.setContact(c as Contact)

                        finalList.add(compound)
                    }
                }

                //If this is a valid email address and has already been entered
                //Don't populate the suggestions
                if (searchTerm.isValidEmailAddress() && fragment.isEmailAlreadyInList(searchTerm)) {
                    fragment.hideSuggestions()
                } else {
                    // Suggestions stay hidden while the contact manager is showing, or when both
                    // searches returned nothing.
                    if (!fragment.isShowingContactManager && finalList.isNotEmpty()) {
                        fragment.suggestionsLayout?.setSuggestions(finalList)
                        fragment.showSuggestions()
                    } else {
                        fragment.hideSuggestions()
                    }
                }
            }
        })

    }

}
