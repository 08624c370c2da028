/*
 * Formats Date and joda DateTime values as display strings and measures the time between two
 * instants. parseDateTime, parseDate, parseTime and getDate each turn one instant into text using
 * the default time zone. The ParseDatesForDifference overloads and ParseDatesForFullDifference
 * check the gap from years down to seconds and stop at the first unit with a positive whole count.
 * The two-argument forms return that unit as a DateTimeDifference or as text, and the one-argument
 * form measures from a past instant to now. The object holds no state, so its methods can be
 * called in any order.
 */
package com.lorrovio.labs.common.utils

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Seconds
import org.joda.time.Years

object DateUtil {
    /**
     * Builds "MM/dd/yyyy - hh:mmam" text from the deprecated Date getters, so the hour and minute
     * follow the default time zone; for example, 14:05 gives a time part of "02:05pm".
     */
    fun parseDateTime(date: Date): String {
        // This holds milliseconds, not seconds, as a string; toLong at the date step turns it back
        // into the same instant.
        var unix_seconds = "" + date.time
        var date_hours = date.hours
        val date_minutes = date.minutes

        val timeFormat = "%02d:%02d%s"
        // Converts to a 12-hour clock, e.g. 12:30 becomes "12:30pm" and 00:30 becomes
        // "12:30am".
        val amPm = if (date_hours > 11) {
            date_hours -= 12
            "pm"
        } else {
            "am"
        }
        // Midnight (0) and noon (12, reduced to 0 above) both show as 12, which keeps the hour in
        // 1 to 12.
        if (date_hours == 0) date_hours = 12
        // %02d pads both fields, so 9:05 becomes "09:05"; Locale.ENGLISH keeps the digits ASCII
        // whatever the device locale.
        val _actTime = String.format(Locale.ENGLISH, timeFormat, date_hours, date_minutes, amPm)
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val _actualDate = sdf.format(Date(unix_seconds.toLong()))
        return String.format("%s - %s", _actualDate, _actTime)
    }

    /**
     * Gives the same date part that parseDateTime produces, with no time.
     */
    fun parseDate(date: Date): String {
        var unix_seconds = "" + date.time
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val _actualDate = sdf.format(Date(unix_seconds.toLong()))
        return String.format("%s", _actualDate)
    }

    /**
     * The fields are not padded, so 9:05:07 comes out as "9:5:7"; the hour is on a 24-hour clock.
     */
    fun parseTime(date: Date): String {
        val date_hours = date.hours.toString()
        val date_minutes = date.minutes.toString()
        val date_seconds = date.seconds
        return String.format("%s", date_hours + ":" + date_minutes + ":" + date_seconds)
    }

    /**
     * t2 is epoch milliseconds. The result is the largest whole unit between t2 and now; for
     * example, 90 minutes gives " 1 hrs ago" and 20 days gives "20 days ago", because weeks are
     * not checked. When t2 is in the future, every count is zero or less, so the result is "Just
     * Now".
     */
    fun ParseDatesForDifference(t2: Long): String {
        val t1 = DateTime()
        val date1: DateTime = DateTime(t2)

        // Joda counts only whole units, so a gap of 11 months and 29 days gives 0 years and falls
        // through to months.
        val years: Years = Years.yearsBetween(date1, t1)
        if (years.years > 0) {
            return years.years.toString() + " yrs ago"
        }
        val months: Months = Months.monthsBetween(date1, t1)
        if (months.months > 0) {
            return months.months.toString() + " months ago"
        }

        val days: Days = Days.daysBetween(date1, t1)
        if (days.days > 0) {
            return days.days.toString() + " days ago"
        }

        val hours: Hours = Hours.hoursBetween(date1, t1)
        if (hours.hours > 0) {
            return " " + hours.hours + " hrs ago"
        }

        val minutes: Minutes = Minutes.minutesBetween(date1, t1)
        if (minutes.minutes > 0) {
            return " " + minutes.minutes + " mins ago"
        }

        val seconds: Seconds = Seconds.secondsBetween(date1, t1)
        if (seconds.seconds > 0) {
            return " " + seconds.seconds + " seconds ago"
        }
        return "Just Now";
    }

    /**
     * Counts run from dt2 to dt1, so dt2 should be the earlier instant; if it is later, every
     * count is negative and the else branch returns 0 SECONDS.
     */
    fun ParseDatesForDifference(dt1: DateTime, dt2: DateTime): DateTimeDifference {
        val returnObject = DateTimeDifference()

        val years: Years = Years.yearsBetween(dt2, dt1)
        val months: Months = Months.monthsBetween(dt2, dt1)
        val days: Days = Days.daysBetween(dt2, dt1)
        val hours: Hours = Hours.hoursBetween(dt2, dt1)
        val minutes: Minutes = Minutes.minutesBetween(dt2, dt1)
        val seconds: Seconds = Seconds.secondsBetween(dt2, dt1)

        // The branch order picks the largest unit. For example, a gap of 2 days 5 hours gives 2
        // DAYS; the 53 hours also computed are ignored.
        when {
            years.years > 0 -> {
                returnObject.difference = years.years
                returnObject.dateTimePart = DateTimePart.YEARS
            }
            months.months > 0 -> {
                returnObject.difference = months.months
                returnObject.dateTimePart = DateTimePart.MONTHS
            }
            days.days > 0 -> {
                returnObject.difference = days.days
                returnObject.dateTimePart = DateTimePart.DAYS
            }
            hours.hours > 0 -> {
                returnObject.difference = hours.hours
                returnObject.dateTimePart = DateTimePart.HOURS
            }
            minutes.minutes > 0 -> {
                returnObject.difference = minutes.minutes
                returnObject.dateTimePart = DateTimePart.MINUTES
            }
            seconds.seconds > 0 -> {
                returnObject.difference = seconds.seconds
                returnObject.dateTimePart = DateTimePart.SECONDS
            }
            else -> {
                returnObject.difference = 0
                returnObject.dateTimePart = DateTimePart.SECONDS
            }
        }
        return returnObject
    }

    /**
     * Because of the else-if chain, only one unit is appended, the first with a positive count;
     * for example, 3 days 4 hours gives "3 Days". When no unit is positive, the result is an empty
     * string.
     */
    fun ParseDatesForFullDifference(dt1: DateTime, dt2: DateTime): String {
        val years: Years = Years.yearsBetween(dt2, dt1)
        val months: Months = Months.monthsBetween(dt2, dt1)
        val days: Days = Days.daysBetween(dt2, dt1)
        val hours: Hours = Hours.hoursBetween(dt2, dt1)
        val minutes: Minutes = Minutes.minutesBetween(dt2, dt1)
        val seconds: Seconds = Seconds.secondsBetween(dt2, dt1)

        val result = StringBuilder()
        if (years.getYears() > 0) {
            result.append(years.getYears().toString() + " Years");
            if (result.toString().startsWith(", ")) {
                result.toString().replaceFirst(", ", "")
            }
        } else if (months.getMonths() > 0) {
            result.append(", " + months.getMonths() + " Months");
            if (result.toString().startsWith(", ")) {
                result.toString().replaceFirst(", ", "")
            }
        } else if (days.getDays() > 0) {
            result.append(", " + days.getDays() + " Days");
            if (result.toString().startsWith(", ")) {
                result.toString().replaceFirst(", ", "")
            }
        } else if (hours.getHours() > 0) {
            result.append(", " + hours.getHours() + " Hours");
            if (result.toString().startsWith(", ")) {
                result.toString().replaceFirst(", ", "")
            }
        } else if (minutes.getMinutes() > 0) {
            result.append(", " + minutes.getMinutes() + " Minutes");
            if (result.toString().startsWith(", ")) {
                result.toString().replaceFirst(", ", "")
            }
        } else if (seconds.getSeconds() > 0) {
            result.append(", " + seconds.getSeconds() + " Seconds");
            if (result.toString().startsWith(", ")) {
                result.toString().replaceFirst(", ", "")
            }
        }
        // Every unit but years is appended with a leading ", ", which is removed here; for
        // example, a 5-minute gap gives "5 Minutes".
        var finalString = result.toString()
        if (finalString.startsWith(", ")) {
            finalString = finalString.replaceFirst(", ", "")
        }
        return finalString
    }

    /**
     * Holds the result of the two-argument ParseDatesForDifference; dateTimePart stays null until
     * that method assigns it.
     */
    class DateTimeDifference {
        var difference = 0
        var dateTimePart: DateTimePart? = null
    }

    /**
     * value numbers the units from 0 (YEARS) to 6 (SECONDS); none of the methods here ever
     * produces WEEKS.
     */
    enum class DateTimePart(internal var value: Int) {
        YEARS(0), MONTHS(1), WEEKS(2), DAYS(3), HOURS(4), MINUTES(5), SECONDS(6)
    }

    /**
     * time is epoch milliseconds and is shown as "MMM dd", a short month name and a two-digit day,
     * in the default time zone.
     */
    fun getDate(time: Long): String {
        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.timeInMillis = time
        return DateFormat.format("MMM dd", cal).toString()
    }

}
