/*
 * A plain holder: the optional fields default to null, while landingPage defaults to an empty
 * string and is never null.
 */
package com.lorrovio.prod.android.adapters

/**
 * One video of a ways-to-use-video category. Without an id, the video id is taken from the
 * landing page URL.
 */
class WaysToUseVideoItemModel {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var presenter: String? = null
    var landingPage: String = ""
}
