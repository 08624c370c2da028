/*
 * A search state with an optional untyped result list.
 */
package com.lorrovio.prod.android.base

data class ContactsSearchStateObject(
        val state: ContactsSearchState,
        val data: List<Any>? = null
)
