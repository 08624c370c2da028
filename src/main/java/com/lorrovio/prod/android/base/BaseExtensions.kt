/*
 * Gathers the app's shared top-level helpers and extension functions: unit conversions between
 * milliseconds, seconds and minutes, clipboard writes and read-back checks, notification clearing,
 * URL and HTML builders for video links and thumbnails, bitmap and file helpers for thumbnails and
 * camera images, and text formatting for durations, dates and plural labels. The functions keep no
 * state of their own. The URL builders take their environment-specific hosts from
 * BaseController.appEnvironment and BaseMedia.getMediaContentUrl, and createThumbnail needs
 * BaseApplication.context to be set. A clipboard write from copyToClipboard or
 * simpleCopyToClipboard can be confirmed afterwards with checkContentCopiedToClipboard, passing
 * the same html or plain values.
 */
package com.lorrovio.prod.android.base

import android.animation.Animator
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.lorrovio.labs.api.AccountDetails
import com.lorrovio.labs.api.Video
import com.lorrovio.labs.api.classes.Folder
import com.lorrovio.labs.common.utils.FileUtil
import com.lorrovio.labs.common.utils.UrlUtil
import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.Observer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.UUID
import kotlin.math.roundToInt

fun Int.isSingular(): Boolean {
    return this == 1
}

fun Int.isPlural(): Boolean {
    // Only exactly 1 counts as singular, so 0 and negative counts read as plural, e.g. "0
    // seconds".
    return this != 1
}

fun Int.minutesToMilliseconds(): Long {
    // Converts whole minutes to milliseconds, e.g. 5 becomes 300000.
    return (this * 60000).toLong()
}

fun Int.toMilliseconds(): Long {
    return this * 1000L
}

fun Long.toSeconds(): Int {
    // Integer division truncates toward zero, so 1999 ms gives 1 second.
    return (this / 1000).toInt()
}

fun Long.realTime(): Long {
    // Same truncating division as toSeconds but keeps the Long type, so no narrowing to Int
    // happens.
    return this / 1000
}

fun now(): Long {
    // Unix time in whole seconds, the same unit that realTime produces and that the thumbnail
    // cache-bust fallback uses.
    return System.currentTimeMillis() / 1000
}

fun getImeFlags(isLandscape: Boolean) : Int {
    // Landscape editors get the Done action; 0 adds no IME flags in portrait.
    return if (isLandscape) EditorInfo.IME_ACTION_DONE else 0
}

fun Context.checkHasGmail() : Boolean {
    var hasGmail = false
    // getPackageInfo throws when the package is not installed, and the empty catch turns that case
    // into false.
    try {
        val pm = this.packageManager
        if (pm?.getPackageInfo("com.google.android.gm", 0) != null) {
            hasGmail = true
        }
    } catch (e: Exception) {
    }

    return hasGmail
}

fun Context.checkHasOutlook() : Boolean {
    var hasOutlook = false
    // Same lookup as checkHasGmail with a different package name; a missing package ends in the
    // catch and returns false.
    try {
        val pm = this.packageManager
        if (pm?.getPackageInfo("com.microsoft.office.outlook", 0) != null) {
            hasOutlook = true
        }
    } catch (e: Exception) {
    }

    return hasOutlook
}

fun createHtmlClipData(label: String, html: String, plain: String) : ClipData {
    // ClipData.newHtmlText takes the plain text before the html, so the arguments are reordered
    // here relative to this function's own parameters.
    return ClipData.newHtmlText(label, plain, html)
}

fun createPlainTextClipData(label: String, plain: String) : ClipData {
    return ClipData.newPlainText(label, plain)
}

fun Context.copyToClipboard(label: String, html: String, plain: String) {
    val clipboard =
        this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = createHtmlClipData(label, html, plain)
    clipboard.setPrimaryClip(clip)
}

fun Context.simpleCopyToClipboard(label: String, plain: String) {
    val clipboard =
        this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = createPlainTextClipData(label, plain)
    clipboard.setPrimaryClip(clip)
}

/**
 * Checks only the first item of the primary clip; when html is given, plain is ignored and only
 * the HTML text is compared. With no primary clip it returns false.
 */
fun Context.checkContentCopiedToClipboard(label: String, html: String? = null, plain: String) : Boolean {
    val clipboard =
        this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    if (!clipboard.hasPrimaryClip()) {
        InstrumentInjector.log_d("LorroVio", "Checking clipboard, no primary clip detected...")
        return false
    }

    return if (html != null) {
        InstrumentInjector.log_d("LorroVio", "Checking clipboard, html detected")
        clipboard.primaryClip?.getItemAt(0)?.htmlText == html
    } else {
        InstrumentInjector.log_d("LorroVio", "Checking clipboard, html NOT detected")
        clipboard.primaryClip?.getItemAt(0)?.text == plain
    }
}

fun Boolean.toInt() = if (this) 1 else 0

fun getBaseUrl() : String {
    return "https://app.videomail.example"
}

fun getLorroVio6Name() = "lorrovio6"

fun getIdFromLandingUrl(url: String) : String {
    // Returns everything after the first "id=" to the end of the string, including any later query
    // parameters, e.g. "x?id=abc" gives "abc". When "id=" is absent, indexOf is -1 and the
    // substring starts at index 2.
    return url.substring(url.indexOf("id=") + 3)
}

fun HashMap<*,*>.first(): Any? {
    // HashMap iteration order is unspecified, so this is whichever value iteration yields first,
    // or null for an empty map.
    return this.values.firstOrNull()
}

fun Video.getVideoUrl(): String {
    // Picks a URL by priority: shortUrl, then vidUrl, then the first value of the videoUrls map,
    // otherwise an empty string.
    val videoUrl = if (!this.shortUrl.isNullOrEmpty()) {
        shortUrl ?: ""
    } else if (!this.vidUrl.isNullOrEmpty()) {
        vidUrl ?: ""
    } else if (this.videoUrls is HashMap<*, *>) {
        try {
            (this.videoUrls as HashMap<*, *>).first().toString()
        } catch (e: Exception) {
            ""
        }
    } else {
        ""
    }
    // Any URL on the short-link host is rewritten to point at the media host; all other URLs are
    // returned unchanged.
    if (videoUrl.contains("short.videomail.example")){
        return videoUrl.replace("short.videomail.example", "media.videomail.example")
    }
    return videoUrl
}

fun Video.getThumbnailUrlOrOriginalIfCustom() : String {
    // Animated GIF thumbnails are returned as stored; otherwise a URL for the original JPEG under
    // the environment's content host is built, with an r parameter for cache busting.
    if (this.useAnimatedGif)
        return this.trueThumbnailUrl
    val thumbnailUrl =
        "${UrlUtil.getContentUrl(BaseController.appEnvironment)}/video_thumbs"
    return "$thumbnailUrl/${this.id}_orig.jpg?r=${this.getThumbnailCacheBustValue()}"
}

fun Video.getThumbnailCacheBustValue() : String {
    // Reuses the r query parameter of the stored thumbnail URL so both URLs refer to the same
    // version; without one it falls back to the current seconds, which yields a new URL on each
    // call.
    val uri = Uri.parse(this.trueThumbnailUrl)
    return uri.getQueryParameter("r") ?: now().toString()
}

fun clearNotifications(context: Context? = null) {
    // With no context the call does nothing, so callers may pass null freely.
    if (context == null) {
        return
    }
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancelAll()
}

fun clearNotificationWithTagAndId(tag: String, id: Int, context: Context? = null) {
    if (context == null) {
        return
    }
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Only a notification posted with this exact tag and id pair is removed.
    notificationManager.cancel(tag, id)
}

/**
 * A non-empty seed must already be UUID text, and it is parsed and re-emitted in canonical form.
 * Otherwise non-empty data gives a deterministic name-based UUID (the same bytes always give the
 * same id), and failing both a random UUID is returned. An unparseable seed throws, and the catch
 * also falls back to a random UUID.
 */
fun generateUUID(seed: String?, data: ByteArray?): String {
    var uuid = ""
    uuid = try {
        when {
            !seed.isNullOrEmpty() -> {
                UUID.fromString(seed).toString()
            }
            data != null && data.isNotEmpty() -> {
                UUID.nameUUIDFromBytes(data).toString()
            }
            else -> {
                UUID.randomUUID().toString()
            }
        }
    } catch (ex: Exception) {
        UUID.randomUUID().toString()
    }

    return uuid
}

/**
 * Treats null, the empty string and empty lists, maps and Object arrays as empty. Examples: ""
 * gives true, an empty list gives true, a one-entry map gives false, and 0 gives false because
 * numbers have no length.
 */
fun <T> empty(value: T? = null): Boolean {
    val isNull = value == null
    if (isNull) {
        return true
    }
    var length = 0
    val dataType: Class<*> = (value as Any).javaClass
    if (dataType == String::class.java) {
        val str = value as String
        length = str.length
        if (length == 0 || value == "") {
            return true
        }
    }

    val arrayVersion = if (dataType == Array<Any>::class.java) value as Array<*> else null
    if (arrayVersion != null) {
        length = arrayVersion.size
    }

    val list = if (value is List<*>) value else null
    if (list != null) {
        length = list.size
    }

    val map = if (value is Map<*, *>) value else null
    if (map != null) {
        length = map.size
    }

    val mapHashMap = if (dataType == HashMap::class.java) value as HashMap<*, *> else null
    if (mapHashMap != null) {
        length = mapHashMap.size
    }

    // True for any value that is not one of the collection kinds above; collection kinds are true
    // only when length is above 0.
    val collectionHasItems = !(dataType == Array<Any>::class.java
            || value is List<*>
            || value is Map<*, *>
            || dataType == HashMap::class.java) || length > 0
    if (!collectionHasItems) {
        return true
    }

    // Only reached for non-empty values; the result is false unless the runtime class is Void.
    return dataType == Void::class.java
}

fun createHTML(link: String, thumbnail: String) : String {
    // Builds an HTML snippet where the thumbnail image, at half width, links to the video;
    // trimIndent strips the shared leading indentation.
    return """
            <div style="font-family: Sans-Serif;">
            <a href="$link"><img style="
            padding-bottom:10px; 
            max-width: 50%;
            width: 50%;
            height: auto;"
            alt="LorroVio Video" src="$thumbnail"></a></div><br><br>
        """.trimIndent()
}

fun getThumbnailWebViewHtml(url: String) : String {
    // Page that draws the image as a centered background scaled to fit, filling the view; trim
    // removes only the surrounding whitespace, not the inner indentation.
    return """
            <html>
                <body style="">
                <div class="animated_gif"
                    style="background-image: url(${url});
                        margin-left:-9px;
                        background-repeat:no-repeat;
                        background-size:contain;
                        background-position: center;
                        position: absolute;
                        object-fit: contain;
                        overflow: hidden;
                        width: 100%;
                        height: 100%;
                    "/>
                </body>
            </html>
        """.trim()
}

fun launchExternalUrl(context: Context, url: String) {
    // An empty URL does nothing. FLAG_ACTIVITY_NEW_TASK lets the view intent start even when the
    // context is not an Activity.
    if (url.isNotEmpty()) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ContextCompat.startActivity(context, intent, null)
    }
}

/**
 * Animates alpha to endAlpha, or to 1 for FadeIn and 0 otherwise, over duration (default 1000 ms)
 * after startDelay (default 0). The observer receives 0 on start, 1 on repeat and 2 on cancel, and
 * onComplete at the end.
 */
fun View.fade(direction: ViewAnimationType, duration: Long? = null, startDelay: Long? = null, endAlpha: Float? = null,
              observer: Observer<Int>? = null) {
    this.animate()?.apply {
        this.duration = duration ?: 1000
        this.startDelay = startDelay ?: 0
        val alpha = if (direction == ViewAnimationType.FadeIn) {
            endAlpha ?: 1.0f
        } else {
            endAlpha ?: 0.0f
        }
        this.alpha(alpha)
        // animate() returns the view's shared animator, so this listener stays attached to later
        // animations on the same view until another listener replaces it.
        this.setListener(object: Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
                observer?.onNext(1)
            }

            override fun onAnimationEnd(animation: Animator) {
                observer?.onComplete()
            }

            override fun onAnimationCancel(animation: Animator) {
                observer?.onNext(2)
            }

            override fun onAnimationStart(animation: Animator) {
                observer?.onNext(0)
            }
        })
    }?.start()
}

fun getAnimatedGifUrl(id: String) : String {
    // Animated GIF thumbnail named by id under the current environment's media content host.
    return "${BaseMedia.getMediaContentUrl()}/video_thumbs/$id.gif"
}

fun getThumbnailUrl(id: String, forceProd: Boolean? = false) : String {
    // forceProd true uses the fixed production content host whatever the environment; false or
    // null uses BaseMedia's host.
    return if (forceProd == true)
        "https://content.videomail.example/video_thumbs/${id}.jpg"
    else
        "${BaseMedia.getMediaContentUrl()}/video_thumbs/$id.jpg"
}

/**
 * Builds "#" plus six random hex digits, appending each with a leading space and stripping the
 * spaces on return. For example, digits 3, a, 0, f, 1, 9 give "# 3 a 0 f 1 9" and then "#3a0f19".
 * Any exception yields black.
 */
fun randomColorGenerator(): String {
    var color: String
    try{
        val rnd = Random()
        color = "#"
        var i = 0
        while (i < 6){
            when (rnd.nextInt(16)) {
                0 -> color = "$color 0"
                1 -> color = "$color 1"
                2 -> color = "$color 2"
                3 -> color = "$color 3"
                4 -> color = "$color 4"
                5 -> color = "$color 5"
                6 -> color = "$color 6"
                7 -> color = "$color 7"
                8 -> color = "$color 8"
                9 -> color = "$color 9"
                10 -> color = "$color a"
                11 -> color = "$color b"
                12 -> color = "$color c"
                13 -> color = "$color d"
                14 -> color = "$color e"
                15 -> color = "$color f"
                else -> { color = "$color 0"
                }
                }
            if (color == "#ffffff"){
            i--
            }
            i++
            }
        }catch (e: Exception) {
            InstrumentInjector.log_d("LorroVio", "randomColorGenerator::EXC: ${e.message}")
            color = "#000000"
            }
    return color.replace(" ", "")
    }

/**
 * Formats a count of seconds as words, choosing the largest unit that fits and adding lower units
 * only when they are non-zero. Example: 90061 gives days 1, hours 3661 / 3600 = 1, remainder 61,
 * so "1 days 1 hours 1 minutes 1 seconds". Only the seconds-only branch uses singular wording; 0
 * or negative input gives "0 seconds" or a negative count.
 */
fun Int.toReadableTime() : String {
    var readableString = ""
    // days if the time is > 24 hours
    if (this >= 86400) {
        val days = this / 86400
        // check for remainder hours
        readableString = if (this % 86400 > 0) {
            // Get the hour remainder in seconds
            val hours = (this % 86400) / 3600 // whole hours
            // Because 86400 is a multiple of 3600, this % 3600 equals the seconds past the last
            // whole hour, e.g. 90000 gives 0 and so "1 days 1 hours".
            val remainder = this % 3600
            // if we have remainder minutes
            if (remainder > 0) {
                // Get the min remainder in seconds
                val mins = remainder / 60
                val remainderSecondsFromMins = remainder % 60

                // do we have remainder seconds
                if (remainderSecondsFromMins > 0) {
                    String.format("%s days %s hours %s minutes %s seconds", days, hours, mins, remainderSecondsFromMins)
                } else {
                    String.format("%s days %s hours %s minutes", days, hours, mins)
                }
            } else {
                String.format("%s days %s hours", days, hours)
            }
        } else {
            // We did not have remainders
            String.format("%s days", days)
        }
    } else if (this >= 3600) {
        // hours
        val hours = this / 3600 // whole hours

        // we have remainder minutes
        val remainder = this % 3600

        // if there's still seconds left
        readableString = if (remainder > 0) {

            // minutes no longer matter, only care about seconds
            val mins = remainder / 60
            val remainderSecondsFromMins = remainder % 60

            // Are there still seconds left
            if (remainderSecondsFromMins > 0) {
                String.format("%s hours %s minutes %s seconds", hours, mins, remainderSecondsFromMins)
            } else {
                String.format("%s hours %s minutes", hours, mins)
            }
        } else {
            String.format("%s hours", hours)
        }
    } else if (this in 60..3599) {
        // minutes
        val minutes = this / 60 // we are now in minutes
        val remainderSeconds = this % 60
        readableString = if (remainderSeconds > 0) {
            String.format("%s minutes %s seconds", minutes, remainderSeconds)
        } else {
            String.format("%s minutes", minutes, remainderSeconds)
        }
    } else {
        // seconds
        readableString = "$this second${if (isSingular()) "" else "s"}"
    }

    return readableString
}

/**
 * Expects "year<delimiter>month<delimiter>day", optionally followed by a space and "HH:mm:ss". The
 * result is "Mon day, year" with the month number replaced by its abbreviation, plus the time when
 * includeTime is true.
 */
fun String.parseDateForVideoStats(delimiter: String, includeTime: Boolean? = false) : String {
    val date: String =
        try {
        // With no space, indexOf returns -1, substring throws, and the whole string is treated as
        // the date.
        this.substring(0, this.indexOf(" "))
    } catch (e: Exception) {
        this
    }

    val timeAsArray: List<String> =
        try {
        // With no space, substring(-1) throws and the time list stays empty.
        val time = this.substring(this.indexOf(" "))
        time.trim().split(":")
    } catch (e: Exception) {
        listOf()
    }

    // Input without the delimiter is returned unchanged; the parsing above has no effect in that
    // case.
    if (!this.contains(delimiter)) return this

    // Needs at least three parts once split; fewer makes the index lookups below throw, and that
    // exception is not caught here.
    val dateAsArray = date.split(delimiter)
    val year = dateAsArray[0]
    val month = dateAsArray[1].readableMonthFromNumber()
    val day = dateAsArray[2]
    var hour = ""
    var minute = ""
    var second = ""

    // The time is used only when it splits into exactly three colon-separated parts and
    // includeTime is true.
    val hasTime = timeAsArray.isNotEmpty() && timeAsArray.count() == 3 && includeTime == true
    if (hasTime) {
        hour = timeAsArray[0]
        minute = timeAsArray[1]
        second = timeAsArray[2]
    }

    return if (hasTime) {
        String.format("%s %s, %s %s:%s:%s", month, day, year, hour, minute, second)
    } else {
        String.format("%s %s, %s", month, day, year)
    }
}

fun String.readableMonthFromNumber() : String {
    // Accepts a month number with or without a leading zero; any other input is returned
    // unchanged. September maps to "Sept".
    return when (this) {
        "1", "01" -> {
            "Jan"
        }
        "2", "02" -> {
            "Feb"
        }
        "3", "03" -> {
            "Mar"
        }
        "4", "04" -> {
            "Apr"
        }
        "5", "05" -> {
            "May"
        }
        "6", "06" -> {
            "Jun"
        }
        "7", "07" -> {
            "Jul"
        }
        "8", "08" -> {
            "Aug"
        }
        "9", "09" -> {
            "Sept"
        }
        "10", "010" -> {
            "Oct"
        }
        "11", "011" -> {
            "Nov"
        }
        "12", "012" -> {
            "Dec"
        }
        else -> {
            this
        }
    }
}

fun String.readableSuffixForDay() : String {
    // Chooses the suffix from the last character only; a string not ending in a digit is returned
    // itself rather than a suffix.
    return when {
        this.endsWith("0") -> {
            "th"
        }
        this.endsWith("1") -> {
            "st"
        }
        this.endsWith("2") -> {
            "nd"
        }
        this.endsWith("3") -> {
            "rd"
        }
        this.endsWith("4") -> {
            "th"
        }
        this.endsWith("5") -> {
            "th"
        }
        this.endsWith("6") -> {
            "th"
        }
        this.endsWith("7") -> {
            "th"
        }
        this.endsWith("8") -> {
            "th"
        }
        this.endsWith("9") -> {
            "th"
        }
        else -> {
            this
        }
    }
}

fun String.singularOrPlural(size: Int) : String {
    // Appends "s" for any size other than 1, so 0 items gives the plural form.
    return if (size != 1) {
        "${this}s"
    } else {
        "$this"
    }
}

fun String.fizzle(block: (String) -> Unit) : String {
    // Runs block for its side effect and returns the receiver unchanged, so the call can sit
    // inside a chain.
    block(this)
    return this
}

fun String.isValidEmailAddress() : Boolean {
    // Loose check: needs a dot, an @ and at least five characters in any order, so "a.b@c" passes.
    return this.contains(".") && this.contains("@") && this.length >= 5
}

fun String.asBool() : Boolean {
    // Only the exact text "1" is true; "true" or " 1" give false.
    return this == "1"
}

fun String.truncate(limit: Int) : String {
    var newString = this
    // A string of limit characters or more is cut to limit characters and given "...", so one
    // exactly at the limit also gains the ellipsis, e.g. "hello".truncate(3) gives "hel...". A
    // negative limit makes substring throw.
    if (this.length >= limit) {
        newString = String.format("%s...", this.substring(0, limit))
    }
    return newString
}

@Throws(IOException::class)
fun Context.createImageFile(): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    // App-specific external pictures directory; when it is null, createTempFile falls back to the
    // default temporary directory.
    val storageDir: File? = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile(
            "${timeStamp}",
            ".jpg",
            storageDir
    ).apply {
    }
}

fun rotateImage(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    // Rotates the full source area by angle degrees, with filtering on to smooth the resampled
    // pixels.
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
            matrix, true)
}

/**
 * Fixes the width at 480 and keeps the aspect ratio, e.g. 1920x1080 gives a divisor of about 1.778
 * and a height of 270.
 */
fun scaleThumbnail(fromBitmap: Bitmap) : Bitmap {
    val scaledWidth = 480
    val scaleDivisor = fromBitmap.width.toDouble() / fromBitmap.height
    val scaledHeight = scaledWidth / scaleDivisor
    return Bitmap.createScaledBitmap(fromBitmap, scaledWidth, scaledHeight.roundToInt(), false)
}

@Throws(IOException::class)
fun createThumbnail(fromBitmap: Bitmap? = null) : File? {
    // The images folder sits beside the video directory, under the same parent.
    val videoFile = FileUtil.getVideoDirectory(BaseApplication.context).parent
    val directory = File("$videoFile/images/")
    directory.mkdirs()
    // Always the same file name, so each call overwrites the previous temporary thumbnail.
    val thumbnail = File("${directory.path}/temp_thumb.jpg")
    if (!thumbnail.exists()) {
        thumbnail.createNewFile()
    }

    // Writes the bitmap as JPEG at quality 80. With a null bitmap the directory and an empty file
    // are still created, but null is returned.
    fromBitmap?.let {
        InstrumentInjector.log_d("LorroVio", "Creating temp thumbnail, file is not null...")
        val fos = FileOutputStream(thumbnail)
        it.compress(Bitmap.CompressFormat.JPEG, 80, fos)
        fos.close()
        InstrumentInjector.log_d("LorroVio", "Creating temp thumbnail complete")
        return thumbnail
    }

    InstrumentInjector.log_d("LorroVio", "Creating temp thumbnail but file IS null")
    return null
}

/**
 * A null context returns a visible marker string instead of throwing; any read failure returns an
 * empty string.
 */
fun readIntroHTML(context: Context? = null) : String {
    if (context == null) {
        return "<CONTEXT IS EMPTY>"
    }
    return try {
        // Sizes the buffer from available() and fills it with a single read before decoding the
        // bytes as UTF-8.
        val fileIntroHtml: InputStream? = context?.resources?.assets?.open("intro_animation_html.txt", 0)
        val fileSize = fileIntroHtml?.available()
        val byteArray = ByteArray(fileSize ?: 0)
        fileIntroHtml?.read(byteArray)
        fileIntroHtml?.close()
        String(byteArray, Charsets.UTF_8)
    } catch (ex: Exception) {
        ""
    }
}

fun View.createDrawable() : BitmapDrawable? {
    return try {
        // An UNSPECIFIED spec lets the view measure at its natural size before it is laid out and
        // drawn off-screen.
        val specSize = View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED)
        measure(specSize, specSize)
        layout(0, 0, measuredWidth + 15, measuredHeight)
        val b = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        c.translate(Float.fromBits(-scrollX), Float.fromBits(-scrollY))
        draw(c)
        isDrawingCacheEnabled = true
        // Copies the drawing cache so that the cache can be destroyed right after while the
        // drawable keeps its own bitmap; any exception returns null.
        val copy = drawingCache.copy(Bitmap.Config.ARGB_8888, true)
        destroyDrawingCache()
        BitmapDrawable(resources, copy)
    } catch (ex: Exception) {
        null
    }
}

fun Folder.isAllLabels() : Boolean {
    // Case-insensitive match using the default locale.
    return this.name?.lowercase(Locale.getDefault()) == "all labels"
}

fun Folder.getDotColor() : String {
    // Both a null color and the literal text "null" become "000000"; colors are hex digits with no
    // "#".
    val color = this.color ?: "000000"
    return if (color != "null") color else "000000"
}

fun String.sanitize() : String {
    // Example: "My Video.mp4" gives "my_video_mp4".
    return this.replace(".", "_").replace(" ", "_").lowercase()
}

fun String.sanitizeVersion() : String {
    // Replaces the listed punctuation with underscores without lowercasing, e.g. "1.2.3-beta"
    // gives "1_2_3_beta".
    return this.replace(".", "_").replace(" ", "_").replace("-", "_").replace("/", "_")
            .replace("\\", "_").replace(",", "_").replace("+", "_").replace("^", "_").replace("*", "_")
}

fun Int.emailProviderAsNameFromIndex(isBBV: Boolean) : String {
    // Maps indices 0 to 2 to provider names; any other index gives "none".
    return when (this) {
        0 -> "gmail"
        1 -> "outlook"
        2 -> "other"
        else -> "none"
    }
}

fun parseAccountStatusFromCode(code: Int) : String {
    // Maps a known status code to its enum constant's name; any unlisted code gives "UNKNOWN".
    return when (code) {
        AccountDetails.Status.ACTIVE.code -> AccountDetails.Status.ACTIVE.name
        AccountDetails.Status.SUSPENDED.code -> AccountDetails.Status.SUSPENDED.name
        AccountDetails.Status.EXPIRED.code -> AccountDetails.Status.EXPIRED.name
        AccountDetails.Status.CLOSED.code -> AccountDetails.Status.CLOSED.name
        else -> return "UNKNOWN"
    }
}
