/*
 * Maps push notification categories to their string codes, with helpers that lowercase a code.
 */
package com.lorrovio.prod.android.notifications

import java.util.Locale

enum class PushNotificationCategory(val value: String) {
    Account("account"),
    General("general"),
    /**
     * Unlike the others, this code is uppercase.
     */
    Legacy("INTERACTION_ALERT"),
    Maintenance("maintenance"),
    Promotion("promotion"),
    Product("product"),
    Training("training"),
    Interaction("interaction"),
    Team("team");

    companion object {
        /**
         * Read once when the companion initializes, so later locale changes are not picked up.
         */
        val localeDefault: Locale = Locale.getDefault()
        fun PushNotificationCategory.lowercase(): String = value.lowercase(localeDefault)
        /**
         * Both functions would otherwise compile to the same JVM signature,
         * lowercase(PushNotificationCategory).
         */
        @JvmName("lowercaseOf") fun lowercase(category: PushNotificationCategory): String = category.lowercase()
    }

}
