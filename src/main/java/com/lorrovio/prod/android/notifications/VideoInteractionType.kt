/*
 * Video interaction kinds and their string codes, plus a check for whether an incoming interaction
 * string is supported.
 */
package com.lorrovio.prod.android.notifications

import java.util.Locale

enum class VideoInteractionType(val value: String) {
    Open("open"),
    Watch("watched"),
    Play("play"),
    Like("like"),
    Comment("comment"),
    ReplyWithVideo("replyWithVideo")
    ;
    companion object {
        val localeDefault: Locale = Locale.getDefault()
        fun VideoInteractionType.lowercase(): String = value.lowercase(localeDefault)
        @JvmName("lowercaseOf") fun lowercase(type: VideoInteractionType): String = type.lowercase()


        /**
         * Compares case-insensitively using the locale current at call time, not localeDefault.
         * For example, "REPLYWITHVIDEO" and "replyWithVideo" both become "replywithvideo" and
         * return true. Open is not listed, so "open" returns false, as does any unknown string.
         */
        fun isInteractionSupported(interaction: String): Boolean {
            return when(interaction.lowercase(Locale.getDefault())){
                Watch.value.lowercase(Locale.getDefault()), //"watched"
                Play.value.lowercase(Locale.getDefault()), //"play"
                Like.value.lowercase(Locale.getDefault()), //"like"
                Comment.value.lowercase(Locale.getDefault()), //"comment"
                ReplyWithVideo.value.lowercase(Locale.getDefault())//"replyWithVideo"
                -> true
                else -> false
            }
        }
    }
}
