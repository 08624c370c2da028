/*
 * Maps each blacklisted subscription entry to a fixed string identifier.
 */
package com.lorrovio.prod.android.base

enum class SubscriptionBlacklist(val id: String) {
    FreePrompt("8971f3b8-8560-489d-939f-991ae1be991b"),
}
