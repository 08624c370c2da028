/*
 * Enumerates email provider options alongside save, subscription and close states.
 */
package com.lorrovio.prod.android.base

enum class EmailProviderState {
    LorroVio,
    Gmail,
    Outlook,
    Other,
    Save,
    Subscription,
    Close
}
