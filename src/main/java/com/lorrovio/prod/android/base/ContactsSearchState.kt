/*
 * Has one value, marking that a contacts search has finished.
 */
package com.lorrovio.prod.android.base

enum class ContactsSearchState {
    SearchComplete
}
