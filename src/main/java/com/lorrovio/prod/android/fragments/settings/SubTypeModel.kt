/*
 * Holds one mutable name that starts with a fixed default.
 */
package com.lorrovio.prod.android.fragments.settings

class SubTypeModel {
    var name = "Acme"
}
