/*
 * A contacts state plus an optional list of contacts.
 */
package com.lorrovio.prod.android.base

import com.lorrovio.labs.api.Contact

data class ContactsStateObject(
        val state: ContactsState,
        val data: List<Contact>? = null
)
