/*
 * Names the three contact-manager tabs along with their pager positions, 0 to 2.
 */
package com.lorrovio.prod.android.views

enum class ContactManagerTab(val value : Int) {
    LorroVio(0),
    Lists(1),
    Contacts(2),
}
