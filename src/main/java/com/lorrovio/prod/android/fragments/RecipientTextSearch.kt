/*
 * A change in the recipient text runs the fragment's contact search.
 */
package com.lorrovio.prod.android.fragments

fun QuickSendFragment.searchAfterRecipientTextChanged() {
    performContactSearch()
}
