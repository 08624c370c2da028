/*
 * Holds one live-fire event read from JSON through the SerializedName keys, along with extra error
 * and thread fields, and orders events by their updated timestamp.
 */
package com.lorrovio.labs.api

import com.lorrovio.labs.api.base.BaseObject
import com.google.gson.annotations.SerializedName
import kotlin.collections.List

class LiveFireEvent : BaseObject(), Comparable<LiveFireEvent> {
	@SerializedName("contactName")
	var contactName: String? = null
	@SerializedName("emailAddress")
	var emailAddressl: String? = null
	@SerializedName("id")
	var id: String? = null
	@SerializedName("itemType")
	var itemType: String? = null
	@SerializedName("latestClickTimestamp")
	var latestClickTimestamp: Long? = null
	@SerializedName("latestOpenTimestamp")
	var latestOpenTimestamp: Long? = null
	@SerializedName("latestPlayTimestamp")
	var latestPlayTimestamp: Long? = null
	@SerializedName("listNames")
	var listNames: List<String>? = null
	@SerializedName("marked")
	var marked: Boolean? = null
	@SerializedName("platform")
	var platform: String? = null
	@SerializedName("recipientName")
	var recipientName: String? = null
	@SerializedName("recipients")
	var recipients: List<LiveFireEventRecipient>? = null
	@SerializedName("sendDate")
	var sendDate: String? = null
	@SerializedName("serviceMessageId")
	var serviceMessageId: String? = null
	@SerializedName("subject")
	var subject: String? = null
	@SerializedName("update_count")
	var updateCount: Int? = null
	@SerializedName("updated_timestamp")
	var updatedTimestamp: Long? = null
	/**
	 * clicks, opens and plays start at 0 rather than null, unlike the other counters.
	 */
	@SerializedName("clicks")
	var clicks: Int? = 0
	@SerializedName("opens")
	var opens: Int? = 0
	@SerializedName("plays")
	var plays: Int? = 0

	/**
	 * These carry no SerializedName, so Gson matches them by their property names.
	 */
	var errorCode: Int? = 0
	var errorMessage: String? = null
	var correlatedThreadUid: Int? = null
	var correlatedThreadId: String? = null
	var correlatedThreadFolder: String? = null
	/**
	 * Parses sendDate as a Long, and any exception, including a null sendDate, yields 0: "1500"
	 * gives 1500 and "abc" gives 0.
	 */
	val sendDate_2: Long
		get() = try {
			sendDate!!.toLong()
		} catch (e: Exception) {
			0
		}

	/**
	 * Sorts in ascending order of lastUpdate: an event at 5 compared with one at 9 returns -1, and
	 * equal values return 0.
	 */
	override fun compareTo(other: LiveFireEvent): Int {
		return if (lastUpdate < other.lastUpdate) {
			-1
		} else if (lastUpdate > other.lastUpdate) {
			1
		} else {
			0
		}
	}

	/**
	 * Reads updatedTimestamp with !!, so comparing or sorting events requires every one of them to
	 * have updatedTimestamp set.
	 */
	val lastUpdate: Long
		get() = updatedTimestamp!!
}
