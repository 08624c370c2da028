/*
 * Lists the deletion flow steps, each with a numeric code and a text title; DeleteAccountFragment
 * switches on the constants themselves.
 */
package com.lorrovio.prod.android.fragments.settings

enum class DeleteAccountState(val code: Int, val title: String) {
    READY(0, "ready"),
    REQUESTING(1, "requesting"),
    REQUEST_SUCCESS(2, "request_success"),
    REQUEST_FAILURE(1, "request_failure"),
    CONFIRMING(3, "confirming_delete"),
}
