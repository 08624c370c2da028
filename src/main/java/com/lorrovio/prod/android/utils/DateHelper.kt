/*
 * Turns a past epoch-millisecond timestamp into a short relative label such as "3 days ago". It
 * measures against the current time with Joda-Time whole-unit counts and reports only the largest
 * unit that is above zero.
 */
package com.lorrovio.prod.android.utils

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Seconds
import org.joda.time.Years

object DateHelper {
    fun parseDatesForDifference(t2:Long): String {
        // The current time is read once, so all six counts measure the same interval.
        val t1 = DateTime()
        val dt1 = DateTime(t2)
        // Each count is truncated to whole units. For example, a timestamp 90 minutes old gives 0
        // years, 0 months and 0 days but 1 hour, so the result is "1 hr ago".
        val y = Years.yearsBetween(dt1, t1)
        val M = Months.monthsBetween(dt1, t1)
        val d = Days.daysBetween(dt1, t1)
        val h = Hours.hoursBetween(dt1, t1)
        val m = Minutes.minutesBetween(dt1, t1)
        val s = Seconds.secondsBetween(dt1, t1)
        // Units are tested from largest to smallest, so the first positive count decides the label
        // and its singular or plural wording.
        if (y.getYears() > 0) {
            return if (y.getYears() == 1) {
                y.getYears().toString() + " yr ago"
            } else {
                y.getYears().toString() + " yrs ago"
            }
        } else if (M.getMonths() > 0) {
            return if (M.getMonths() == 1) {
                M.getMonths().toString() + " month ago"
            } else {
                M.getMonths().toString() + " months ago"
            }
        }else if (d.getDays() > 0) {
            return if (d.getDays() == 1) {
                d.getDays().toString() + " day ago"
            } else {
                d.getDays().toString() + " days ago"
            }
        } else if (h.getHours() > 0) {
            return if (h.getHours() == 1) {
                " " + h.getHours() + " hr ago"
            } else {
                " " + h.getHours() + " hrs ago"
            }
        } else if (m.getMinutes() > 0) {
            return if (m.getMinutes() == 1) {
                " " + m.getMinutes() + " min ago"
            } else {
                " " + m.getMinutes() + " mins ago"
            }
        } else if (s.getSeconds() > 0) {
            return if (s.getSeconds() == 1) {
                " " + s.getSeconds() + " second ago"
            } else {
                " " + s.getSeconds() + " seconds ago"
            }
        }
        // Reached when every count is zero or negative, meaning the timestamp is under a second
        // old or lies in the future.
        return "Just Now"
    }

    /**
     * Holds an index from 0 to 6 for each unit, including WEEKS, which parseDatesForDifference
     * does not compute.
     */
    enum class DateTimePart(internal var value: Int) {
        YEARS(0), MONTHS(1), WEEKS(2), DAYS(3), HOURS(4), MINUTES(5), SECONDS(6)
    }

    class DateTimeDifference {
        var dateTimePart: DateTimePart? = null
        var difference = 0
    }
}
