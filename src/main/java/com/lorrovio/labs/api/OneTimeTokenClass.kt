/*
 * destination starts null and carries no SerializedName, so its JSON key would be destination.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject

/**
 * One-time token answer; destination is the redirect it was requested for, set after parsing.
 */
class OneTimeTokenClass : BaseObject() {
    var destination: String? = null
}
