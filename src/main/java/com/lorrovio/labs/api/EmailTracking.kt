/*
 * Holds the tracking statistics for one email, filled in by Gson from a JSON object in which each
 * property is bound to a snake_case key through @SerializedName. Counts arrive as strings and most
 * percentages as integers, so callers parse counts before doing arithmetic. Every property is
 * nullable and stays null when its key is absent.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName

class EmailTracking : BaseObject() {
    /**
     * Counts are typed String throughout, so a value such as "42" must be parsed before it is
     * compared or summed.
     */
    @SerializedName("abuse_count")
    var abuseCount: String? = null

    @SerializedName("abuse_percent")
    var abusePercent: Int? = null

    @SerializedName("bounce_count")
    var bounceCount: String? = null

    @SerializedName("bounce_percent")
    var bouncePercent: Int? = null

    @SerializedName("clicks_count")
    var clicksCount: String? = null

    /**
     * Unlike the neighbouring percentages this one is a String, so it is read as text, not as a
     * number.
     */
    @SerializedName("clicks_to_delivered_percent")
    var clicksToDeliveredPercent: String? = null

    @SerializedName("clicks_to_opens_percent")
    var clicksToOpensPercent: Int? = null

    @SerializedName("clicks_unique_count")
    var clicksUniqueCount: String? = null

    @SerializedName("delivered_count")
    var deliveredCount: String? = null

    @SerializedName("delivered_percent")
    var deliveredPercent: Int? = null

    @SerializedName("first_send_date")
    var firstSendDate: String? = null

    @SerializedName("last_send_date")
    var lastSendDate: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("opens_percent")
    var opensPercent: Int? = null

    @SerializedName("opens_total_count")
    var opensTotalCount: String? = null

    @SerializedName("opens_unique_count")
    var opensUniqueCount: String? = null

    @SerializedName("plays_count")
    var playsCount: String? = null

    @SerializedName("plays_to_delivered_percent")
    var playsToDeliveredPercent: Int? = null

    @SerializedName("plays_to_opens_percent")
    var playsToOpensPercent: Int? = null

    @SerializedName("plays_unique_count")
    var playsUniqueCount: String? = null

    @SerializedName("sends_last_30")
    var sendsLast30: String? = null

    @SerializedName("sends_last_60")
    var sendsLast60: String? = null

    @SerializedName("sends_last_90")
    var sendsLast90: String? = null

    @SerializedName("sent_count")
    var sentCount: String? = null

    @SerializedName("share_view_count")
    var shareViewCount: String? = null

    @SerializedName("thumb_url")
    var thumbUrl: String? = null

    /**
     * Gson fills this from a JSON array of strings; a missing key leaves null, not an empty array.
     */
    @SerializedName("urls")
    var urls: Array<String>? = null

    @SerializedName("video_facebook_shares")
    var videoFacebookShares: String? = null

    @SerializedName("video_facebook_views")
    var videoFacebookViews: String? = null

    @SerializedName("video_twitter_shares")
    var videoTwitterShares: String? = null

    @SerializedName("video_twitter_views")
    var videoTwitterViews: String? = null
    var errorCode: Long = 0
    var errorMessage: String? = null
}
