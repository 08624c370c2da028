/*
 * Holds a name and an id, both starting as empty strings.
 */
package com.lorrovio.prod.android.fragments.settings

class SettingsSubAccountSubscriptionModel {
    var name: String = ""
    var id: String = ""
}
