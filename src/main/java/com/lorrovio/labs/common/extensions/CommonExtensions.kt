/*
 * Collects stateless helpers for network checks, reading streams to text, form-encoding
 * parameters, rewriting strings, formatting times, Gson serialization and raw bitmap pixels.
 * readStream falls back to InputStream.toText when line reading fails. Each JSON helper builds a
 * new Gson on every call.
 */
package com.lorrovio.labs.common.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import com.lorrovio.labs.common.enums.ReplacementObject
import com.fullstory.instrumentation.InstrumentInjector
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Seconds
import org.joda.time.Years

const val TAG = "Common"

const val defaultVideoFileName = "video.mp4"
const val defaultVideoTitle = "Mobile Upload Video"
const val thumbnailCustomExt = "custom_thumb.jpg"
const val thumbnailExt = "thumbnail.jpg"

/**
 * Returns true only when an active network exists and reports itself connected; the Context
 * overload below makes the same check.
 */
internal fun AppCompatActivity.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

internal fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

/**
 * Joins lines without separators, so line breaks are lost: "a", a newline, then "b" reads back as
 * "ab".
 */
@Throws(IOException::class)
internal fun readStream(input: InputStream): String {
    // read to buffer
    val stringBuffer = StringBuilder()
    var bufferedReader: BufferedReader? = null
    try {
        bufferedReader = BufferedReader(InputStreamReader(input))
        for (line in bufferedReader.readLines()) {
            stringBuffer.append(line)
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
        // Appends whatever toText can still read from the stream; if toText also fails, its
        // IOException propagates out of this function.
        stringBuffer.append(input.toText())
    } finally {
        // Both streams are closed only if the reader was built; close errors are printed, not
        // rethrown.
        if (bufferedReader != null) {
            try {
                input.close()
                bufferedReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return stringBuffer.toString()
}

/**
 * Form-encodes entries as key=value pairs joined by "&", in map iteration order: {"a b": "x&y"}
 * gives "a+b=x%26y", and an empty map gives an empty string.
 */
@Throws(UnsupportedEncodingException::class)
internal fun HashMap<String, String>.getPostDataString(): String {
    val result = StringBuilder()
    var first = true

    for ((key, value) in this) {

        if (first)
            first = false
        else
            result.append("&")

        result.append(URLEncoder.encode(key, "UTF-8"))
        result.append("=")
        result.append(URLEncoder.encode(value, "UTF-8"))
    }

    return result.toString()
}

/**
 * Swaps the end characters, so "abcd" becomes "dbca"; strings of length 0 or 1 are returned
 * unchanged.
 */
fun String.swapFirstAndLast(): String? {
    var returnVal = this
    try {
        if (this.length > 1) {
            val first = substring(0, 1)
            val middle = substring(1, length - 1)
            val last = substring(length - 1, length)

            returnVal = String.format("%s%s%s", last, middle, first)
        }
    } catch (e: Exception) {
        InstrumentInjector.log_d("Poseidon", "Error swapping first and last: " + e.message)
    }

    return returnVal
}

/**
 * Parses the receiver as a Joda DateTime and names the largest elapsed unit, checking years first
 * and seconds last, so 3 days 5 hours ago gives "3 days ago". Future or same-second times give an
 * empty string, and unparsable input is returned unchanged.
 */
internal fun String.getTimeDifferenceFromNow(): String {
    var returnVal = this
    try {
        val todaysDate = DateTime()
        val endCalendar = DateTime(this)

        val years = Years.yearsBetween(endCalendar, todaysDate)
        val months = Months.monthsBetween(endCalendar, todaysDate)
        val days = Days.daysBetween(endCalendar, todaysDate)
        val hours = Hours.hoursBetween(endCalendar, todaysDate)
        val minutes = Minutes.minutesBetween(endCalendar, todaysDate)
        val seconds = Seconds.secondsBetween(endCalendar, todaysDate)

        if (years.years > 0) returnVal = "${years.years} yrs ago"
        else if (months.months > 0) returnVal = "${months.months} months ago"
        else if (days.days > 0) returnVal = "${days.days} days ago"
        else if (hours.hours > 0) returnVal = " ${hours.hours} hrs ago"
        else if (minutes.minutes > 0) returnVal = " ${minutes.minutes} mins ago"
        else if (seconds.seconds > 0) returnVal = " ${seconds.seconds} seconds ago"
        else returnVal = ""

    } catch (e: Exception) {}

    return returnVal
}

/**
 * Replacements run in list order on the running result, so [a→b, b→c] turns "a" into "c".
 */
fun String.replace(replacements: List<ReplacementObject>): String {
    var returnVal = this
    for (replace in replacements) {
        returnVal = returnVal.replace(replace.original, replace.new)
    }
    return returnVal
}

/**
 * Uses the default time zone and a 12-hour clock with no AM/PM marker, so the time part of 13:05
 * and of 01:05 both print as "01:05".
 */
fun Long.getDate():String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.timeInMillis = this
    return android.text.format.DateFormat.format("MMM dd hh:mm", cal).toString()
}

/**
 * T is unbounded, so a null receiver also works, and Gson writes it as "null".
 */
fun <T> T.makeJson():String {
    val gson = Gson()
    return gson.toJson(this)
}

fun Array<Any>.asJson():String {
    val gson = Gson()
    return gson.toJson(this)
}

fun Any.toJson():String {
    val gson = Gson()
    return gson.toJson(this)
}

/**
 * Returns raw pixels in the bitmap's own config layout, with no image header or compression.
 */
internal fun Bitmap.toByteArray():ByteArray {
    //minimum number of bytes that can be used to store this bitmap's pixels
    val size = this.byteCount

    //allocate a buffer for the pixels
    val buffer = ByteBuffer.allocate(size)

    //allocate the output array
    val bytes = ByteArray(size)

    //copy the pixels into the buffer
    this.copyPixelsToBuffer(buffer)

    //prepare the buffer, so it can be read from
    buffer.rewind()

    //transfer bytes from buffer into the output array
    buffer.get(bytes)

    return bytes
}
@Throws(IOException::class)
fun InputStream.toText(): String {
    // Reads the rest of the stream as UTF-8 and closes it through use.
    return bufferedReader().use { it.readText() }
}
